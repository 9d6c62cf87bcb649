package com.lanrerio.base.event

/**
 * Posted on EventBus to ask the screen in front to refresh its state.
 */
class RefreshEvent
