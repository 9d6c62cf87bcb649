/*
 * Binds saved devices into admin rows: online state, name and a marker for the current device,
 * plus delete, rename and connect actions. A row counts as online when its bean has a device; the
 * current device is the one in AumiCast.currDevice whose uuid matches. The delete and rename
 * actions change both the adapter's list and AumiCast's history at the same index, so the two
 * lists must stay in the same order. The two dialog fields let only one dialog of each kind be
 * open at a time.
 */
package com.ixnotia.dlna.client.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.lanrerio.dialog.ChoiceDialog
import com.lanrerio.dialog.InputDialog
import com.ixnotia.dlna.client.activity.DeviceAdminActivity
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ItemAdminDeviceBinding
import com.ixnotia.res.R

class DeviceAdminAdapter(val context: DeviceAdminActivity) : BaseRecyclerAdapter<DeviceAdminAdapter.TVDeviceHolder, DeviceBean>() {
    /**
     * Holds the delete dialog while it is open and is set back to null on confirm or cancel, so a
     * new tap can open a new one.
     */
    private var deleteDialog: ChoiceDialog? = null
    private var renameDialog: InputDialog? = null

    class TVDeviceHolder(val binding: ItemAdminDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVDeviceHolder {
        val binding = ItemAdminDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TVDeviceHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TVDeviceHolder).binding
        val bean = getItem(position) as DeviceBean
        binding.cbStateDot.isChecked = bean.device != null
        // Each branch sets text, colour and icon, so a recycled row never keeps the look of its
        // last device.
        if (bean.device != null) {
            binding.tvDeviceState.text = context.getString(R.string.device_online)
            binding.tvDeviceName.setTextColor(context.getColor(R.color.white))
            binding.ivIcon.setImageResource(com.ixnotia.dlna.client.R.drawable.ic_device)
        } else {
            binding.tvDeviceState.text = context.getString(R.string.device_offline)
            binding.tvDeviceName.setTextColor(context.getColor(com.ixnotia.dlna.client.R.color.device_offline))
            binding.ivIcon.setImageResource(com.ixnotia.dlna.client.R.drawable.ic_device_gray)
        }
        binding.tvDeviceName.text = bean.name
        // The null check stops a bean with a null uuid from matching the null uuid of a missing
        // current device.
        if (AumiCast.currDevice != null) {
            if (bean.uuid == AumiCast.currDevice?.uuid) {
                binding.ivState.visibility = View.VISIBLE
            } else {
                binding.ivState.visibility = View.GONE
            }
        }
        binding.tvDelete.setOnClickListener {
            // A second tap while the dialog is showing does nothing.
            if (deleteDialog == null || !deleteDialog!!.isShowing) {
                deleteDialog = ChoiceDialog(context)
                deleteDialog!!.show(context.getString(R.string.delete_device), context.getString(R.string.confirm_delete_device),
                    context.getString(R.string.okay), context.getString(R.string.cancel),
                    {
                        // If the list has shrunk since this row was bound, the index no longer
                        // exists, so the dialog just closes.
                        if (position >= datas.size) {
                            deleteDialog?.dismiss()
                            deleteDialog = null
                        } else {
                            // The history entry is removed first, by the same index, and then the
                            // list entry. notifyDataSetChanged rebinds every row, so each listener
                            // captures its new position. For example, deleting index 1 of three
                            // moves the old index 2 to index 1.
                            AumiCast.deleteHistory(position)
                            datas.removeAt(position)
                            notifyDataSetChanged()
                            context.setViewState()
                            deleteDialog?.dismiss()
                            deleteDialog = null
                        }
                    },
                    { deleteDialog = null })
            }
        }
        binding.tvRename.setOnClickListener {
            if (renameDialog == null || !renameDialog!!.isShowing) {
                renameDialog = InputDialog(context)
                renameDialog!!.show(context.getString(R.string.rename_device), context.getString(R.string.please_input_more20),
                    context.getString(R.string.okay), context.getString(R.string.cancel),
                    {
                        // The name is changed on the bean, the row is redrawn, and then the
                        // history entry at the same index is renamed so it matches the list.
                        val item = getItem(position) as DeviceBean
                        item.name = it
                        notifyItemChanged(position)
                        AumiCast.renameHistory(position, it!!)
                        renameDialog?.dismiss()
                        renameDialog = null
                    },
                    { renameDialog = null })
            }
        }
        binding.root.setOnClickListener {
            // Tapping the device that is already current does nothing. Any other row becomes
            // current, is connected, and closes the admin screen.
            if (bean.uuid == AumiCast.currDevice?.uuid) {
                return@setOnClickListener
            }
            AumiCast.currDevice = bean
            AumiCast.connect(bean)
            context.finish()
        }
    }

}
