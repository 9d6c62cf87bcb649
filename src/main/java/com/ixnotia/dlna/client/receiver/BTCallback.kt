package com.ixnotia.dlna.client.receiver

import com.ixnotia.dlna.client.bean.BTBean

/**
 * Reports of a Bluetooth device search.
 */
interface BTCallback {
    fun onSearch()

    fun onFounded(btBean: BTBean)

    fun onFinish()
}
