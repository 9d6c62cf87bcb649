package com.lanrerio.base.bean

/**
 * One entry of the resource cast menu: its icon and its title.
 */
class ResCast(val resId: Int, val name: String)
