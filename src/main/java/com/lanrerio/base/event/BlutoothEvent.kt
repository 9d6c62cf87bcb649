package com.lanrerio.base.event

/**
 * Posted on EventBus when the Bluetooth link to the TV box comes up (true) or goes down (false).
 */
class BlutoothEvent(val isConnect: Boolean)
