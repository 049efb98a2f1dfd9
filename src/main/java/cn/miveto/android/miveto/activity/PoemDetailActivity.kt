/*
 * Shows one poem's details from intent extras. The title, author and text always fill their views.
 * The appreciation and translation sections are made visible only when their extras carry content.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityPoemDetailBinding

/**
 * 诗词赏析详情页面
 */
class PoemDetailActivity : BaseActivity<ActivityPoemDetailBinding>() {

    /**
     * Keys under which callers put the poem's fields into the launching intent. The translation
     * key holds a string array and the others hold strings.
     */
    companion object {
        const val EXTRA_POEM_ID = "poem_id"
        const val EXTRA_POEM_TITLE = "poem_title"
        const val EXTRA_POEM_AUTHOR = "poem_author"
        const val EXTRA_POEM_CONTENT = "poem_content"
        const val EXTRA_POEM_REASON = "poem_reason"
        const val EXTRA_POEM_TRANSLATE = "poem_translate"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets so that edge-to-edge content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("诗词赏析")
    }

    override fun initData() {
        val title = intent.getStringExtra(EXTRA_POEM_TITLE) ?: ""
        val author = intent.getStringExtra(EXTRA_POEM_AUTHOR) ?: ""
        val content = intent.getStringExtra(EXTRA_POEM_CONTENT) ?: ""
        val reason = intent.getStringExtra(EXTRA_POEM_REASON) ?: ""
        // Left nullable here, so a missing or empty array skips the translation block below and
        // leaves those views untouched.
        val translate = intent.getStringArrayExtra(EXTRA_POEM_TRANSLATE)

        // 显示诗词内容到固定区域
        viewBinding?.apply {
            tvPoemTitle.text = title
            tvPoemAuthor.text = author
            tvPoemContent.text = content

            // 显示赏析
            if (reason.isNotEmpty()) {
                tvReasonLabel.visibility = View.VISIBLE
                tvPoemReason.visibility = View.VISIBLE
                tvPoemReason.text = reason
            }

            // 显示译文
            if (!translate.isNullOrEmpty()) {
                tvTranslateLabel.visibility = View.VISIBLE
                tvPoemTranslate.visibility = View.VISIBLE
                // Each array element becomes its own line; for example, ["a", "b"] is shown as two
                // lines.
                tvPoemTranslate.text = translate.joinToString("\n")
            }
        }
    }
}
