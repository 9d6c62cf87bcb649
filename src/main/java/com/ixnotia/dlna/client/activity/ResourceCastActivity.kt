/*
 * Shows a fixed list of four cast categories on a black list and opens a page for the one tapped.
 * init fills resDirs, attaches ResourceCastAdapter with a vertical linear layout, then routes
 * clicks: video and picture both go to GalleryActivity with a fileType extra, while audio and
 * document each open their own activity.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.ResCast
import com.ixnotia.dlna.client.adapter.ResourceCastAdapter
import com.ixnotia.dlna.client.databinding.ActivityFiledirBinding
import com.ixnotia.res.R

//资源投屏
class ResourceCastActivity : BaseBindingActivity<ActivityFiledirBinding>({ ActivityFiledirBinding.inflate(it) }) {
    private var resCastAdapter: ResourceCastAdapter? = null
    // The order of entries added in init fixes the meaning of the click values 0 to 3 handled
    // below.
    private val resDirs: MutableList<ResCast> = ArrayList()

    override fun init() {
        initTitleBar(getString(R.string.assets_cast))

        resDirs.add(ResCast(com.ixnotia.dlna.client.R.drawable.ic_video, getString(R.string.video)))
        resDirs.add(ResCast(com.ixnotia.dlna.client.R.drawable.ic_image, getString(R.string.picture)))
        resDirs.add(ResCast(com.ixnotia.dlna.client.R.drawable.ic_audio, getString(R.string.audio)))
        resDirs.add(ResCast(com.ixnotia.dlna.client.R.drawable.ic_document, getString(R.string.document)))
        resCastAdapter = ResourceCastAdapter()
        binding.recycler.getDataView().layoutManager = LinearLayoutManager(this)
        binding.recycler.getDataView().adapter = resCastAdapter
        binding.recycler.setBackgroundColor(Color.BLACK)
        binding.recycler.showDataView()

        resCastAdapter?.setList(resDirs)
        resCastAdapter?.setIItemClickListener(object : IItemClickListener {
            override fun onItemClick(view: View?, data: Any?) {
                // data is compared with the Int values 0 to 3 in the same order the entries were
                // added, so tapping the second entry, 1, opens the gallery with fileType "Photo".
                // Any other value leaves intent null, and it is still passed to openActivity.
                val intent: Intent? = if (data == 0) { //视频页面
                    Intent(this@ResourceCastActivity, GalleryActivity::class.java)
                        .putExtra("fileType", "Video")
                } else if (data == 1) { //图片相册
                    Intent(this@ResourceCastActivity, GalleryActivity::class.java)
                        .putExtra("fileType", "Photo")
                } else if (data == 2) { //音频页面
                    Intent(this@ResourceCastActivity, AudioListActivity::class.java)
                } else if (data == 3) { //文档页面
                    Intent(this@ResourceCastActivity, DocDirActivity::class.java)
                } else {
                    null
                }
                openActivity(intent)
            }
        })
    }
}
