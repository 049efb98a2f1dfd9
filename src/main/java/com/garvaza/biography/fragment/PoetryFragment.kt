/*
 * Shows a stack of poem cards that the user can swipe away, filled from a remote poem service.
 * initData and the refresh button first make sure a token is stored, fetching one if needed, and
 * then request a poem. Each poem that arrives is appended to poemsList and updateCards redraws up
 * to three reused card views, with cardViews[i] showing poemsList[currentIndex + i]. A short press
 * on the front card opens the detail screen, and a long drag flies it off: removeCard moves that
 * view to the back, advances currentIndex, fetches more when the list runs out and redraws.
 * onDestroyView disposes pending requests and forgets the views.
 */
package com.garvaza.biography.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.activity.PoemDetailActivity
import cn.miveto.android.miveto.databinding.FragmentPoetryBinding
import cn.miveto.android.miveto.model.TodayPoemModel
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.google.android.material.chip.Chip
import io.reactivex.disposables.Disposable
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import cn.miveto.android.miveto.base.BaseFragment

//扩展属性
internal var View.isHidden: Boolean
    get() = visibility != View.VISIBLE
    set(value) {
        // Hiding uses GONE, but the getter also counts INVISIBLE as hidden.
        visibility = if (value) View.GONE else View.VISIBLE
    }

class PoetryFragment : BaseFragment<FragmentPoetryBinding>() {

    private var tokenDisposable: Disposable? = null
    private var poetryDisposable: Disposable? = null
    /**
     * Guards getTodayPoem against overlapping requests; it is cleared in both callbacks and in
     * onDestroyView.
     */
    private var isLoading: Boolean = false

    //当前索引
    private var currentIndex: Int = 0
    //诗词列表
    private val poemsList = mutableListOf<TodayPoemModel>()
    //最大可见卡片数
    private val maxVisibleCards = 3
    //最多保留的诗词数量
    private val maxPoemsToKeep = 10
    //卡片视图列表
    private val cardViews = mutableListOf<View>()

    override fun initData() {
        // The stored token is only tested for presence here; the poem request below is made
        // without passing it.
        val token = SharedPreferencesUtils.getString("PoetryToken")
        if (token.isNullOrEmpty()) {
            //如果token不存在
            getToken()
        } else {
            getTodayPoem()
        }
    }

    override fun initView() {
        //刷新
        viewBinding?.btnRefresh?.setOnClickListener {
            val token = SharedPreferencesUtils.getString("PoetryToken")
            if (token.isNullOrEmpty()) {
                //如果token不存在
                getToken()
            } else {
                getTodayPoem()
            }
        }
    }

    //拿去请求凭证
    private fun getToken() {
        tokenDisposable = HomeApi.getPoetryToken().subscribe({
            // A null or empty token is not stored, and the refresh button appears so the user can
            // retry.
            if (it?.data.isNullOrEmpty()) {
                viewBinding?.btnRefresh?.visibility = View.VISIBLE
            } else {
                SharedPreferencesUtils.putString("PoetryToken", it.data!!)
                getTodayPoem()
            }
        }, {
            RetrofitUtil.checkException(it)
            viewBinding?.btnRefresh?.visibility = View.VISIBLE
        })
    }

    //获取诗词
    private fun getTodayPoem() {
        // A second call while a request is in flight returns at once, so rapid refresh taps cannot
        // stack requests.
        if (isLoading) return
        isLoading = true
        poetryDisposable = HomeApi.getPoetryInfo().subscribe({
            isLoading = false

            if (it.status == "success") {
                //隐藏刷新按钮
                viewBinding?.btnRefresh?.visibility = View.GONE
                // Each successful response appends exactly one poem; no check is made for
                // duplicates.
                poemsList.add(it.data)
                updateCards()
            } else {
                viewBinding?.btnRefresh?.visibility = View.VISIBLE
            }
        }, {
            isLoading = false
            RetrofitUtil.checkException(it)
            viewBinding?.btnRefresh?.visibility = View.VISIBLE
        })
    }

    //更新卡片显示
    private fun updateCards() {
        if (poemsList.isEmpty()) return

        val cardContainer = viewBinding?.cardContainer ?: return

        // A zero size means the container is not measured yet, and createCardView sizes cards from
        // it, so the call is retried after layout.
        if (cardContainer.width == 0 || cardContainer.height == 0) {
            cardContainer.post {
                updateCards()
            }
            return
        }

        //清理旧诗词
        cleanupOldPoems()

        //确保有足够的卡片视图
        while (cardViews.size < maxVisibleCards) {
            val cardView = createCardView()
            cardViews.add(cardView)
            cardContainer.addView(cardView)
        }

        //更新每个卡片
        for ((index, cardView) in cardViews.withIndex()) {
            // With currentIndex 2 and three poems, card 0 shows poem 2 and cards 1 and 2 are
            // hidden.
            val poemIndex = currentIndex + index
            if (poemIndex < poemsList.size) {
                bindCardData(cardView, poemsList[poemIndex])
                //显示卡片
                cardView.isHidden = false
                //更新位置
                updateCardPosition(cardView, index, index == 0)
            } else {
                //隐藏空卡片
                cardView.isHidden = true
            }
        }

        //确保顶部卡片在最前面
        for (i in cardViews.indices.reversed()) {
            if (!cardViews[i].isHidden) {
                //Z轴置顶
                cardViews[i].bringToFront()
            }
        }
    }

    //清理旧诗词
    private fun cleanupOldPoems() {
        // With 13 poems and currentIndex 11, three are removed and the index becomes 8, so it
        // still points at the same poem; a smaller index is clamped to 0.
        if (poemsList.size > maxPoemsToKeep) {
            val removeCount = poemsList.size - maxPoemsToKeep
            poemsList.subList(0, removeCount).clear()
            // 更新当前索引
            currentIndex = maxOf(0, currentIndex - removeCount)
        }
    }

    //创建卡片视图
    private fun createCardView(): View {
        val inflater = LayoutInflater.from(requireContext())
        // With attachToRoot false the view gets the container's layout params type but is added
        // later in updateCards.
        val cardView = inflater.inflate(R.layout.item_card, viewBinding?.cardContainer, false)

        //设置卡片大小
        val cardContainer = viewBinding?.cardContainer
        if (cardContainer != null) {
            val containerWidth = cardContainer.width
            val containerHeight = cardContainer.height

            // For a 1000×1000 container the card is 900 wide and min(1080, 850) = 850 high.
            val cardWidth = (containerWidth * 0.9f).toInt()
            val cardHeight = minOf(
                (cardWidth * 1.2f).toInt(),
                (containerHeight * 0.85f).toInt()
            )

            val params = FrameLayout.LayoutParams(cardWidth, cardHeight)
            params.gravity = Gravity.CENTER
            cardView.layoutParams = params

            setupTouchListener(cardView)
        }

        return cardView
    }

    //绑定卡片数据
    private fun bindCardData(cardView: View, poem: TodayPoemModel) {
        val tvTitle = cardView.findViewById<TextView>(R.id.tv_title)
        val tvAuthor = cardView.findViewById<TextView>(R.id.tv_author)
        val tvContent = cardView.findViewById<TextView>(R.id.tv_content)
        val tvPopularity = cardView.findViewById<TextView>(R.id.tv_popularity)
        val llTags = cardView.findViewById<LinearLayout>(R.id.ll_tags)

        tvTitle.text = poem.origin?.title ?: ""

        val dynasty = poem.origin?.dynasty ?: ""
        val author = poem.origin?.author ?: ""
        // The separator is used only when both parts exist; otherwise the result is whichever part
        // is present, or empty.
        tvAuthor.text = if (dynasty.isNotEmpty() && author.isNotEmpty()) {
            "$dynasty · $author"
        } else {
            "$dynasty$author"
        }

        tvContent.text = poem.content ?: ""

        // Card views are reused for different poems, so the old chips must go first.
        llTags.removeAllViews()
        poem.matchTags?.forEach { tag ->
            val chip = Chip(requireContext())
            chip.text = tag
            chip.setChipBackgroundColorResource(R.color.color_f5f5f5)
            chip.chipStrokeWidth = 0f
            chip.chipCornerRadius = 100f
            chip.setTextColor(chip.resources.getColor(R.color.color_666666, requireContext().theme))
            chip.textSize = 14f
            chip.isClickable = false
            chip.isCheckable = false

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The margin is set in raw pixels, not dp.
            layoutParams.marginEnd = 10
            chip.layoutParams = layoutParams

            llTags.addView(chip)
        }

        val popularity = poem.popularity
        // For example 12345 becomes "1.2万", while 9999 is shown as it is; the format uses the
        // default locale.
        tvPopularity.text = if (popularity >= 10000) {
            "热度: ${String.format("%.1f", popularity / 10000.0)}万"
        } else {
            "热度: $popularity"
        }

        // The poem is kept on the view so handleCardTap can read the poem the card currently
        // shows.
        cardView.tag = poem
    }

    //更新卡片位置
    private fun updateCardPosition(
        cardView: View,
        index: Int,
        animate: Boolean = true
    ) {
        // Index 0 gets scale 1.0, offset 0 and alpha 1; index 2 gets scale 0.9, offset 16 px and
        // alpha 0.8.
        val scale = 1.0f - index * 0.05f
        val translationY = index * 8f
        val alpha = if (index == 0) 1.0f else 0.8f

        // Only the front card animates into place; the cards behind it snap. Clearing the listener
        // drops the end action that removeCard set on the shared animator.
        if (animate) {
            cardView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(0f)
                .translationY(translationY)
                .rotation(0f)
                .alpha(alpha)
                .setDuration(300)
                .setListener(null)
                .start()
        } else {
            // Cancelling first stops a running animation from overwriting the values set below.
            cardView.animate().cancel()
            cardView.scaleX = scale
            cardView.scaleY = scale
            cardView.translationX = 0f
            cardView.translationY = translationY
            cardView.rotation = 0f
            cardView.alpha = alpha
        }
    }

    //设置触摸监听
    private fun setupTouchListener(cardView: View) {
        // Gesture state lives in this closure, one copy per card view.
        var lastX = 0f
        var lastY = 0f
        var isDragging = false

        cardView.setOnTouchListener { v, event ->
            val cardIndex = cardViews.indexOf(v)
            if (cardIndex != 0) {
                return@setOnTouchListener false
            }

            if (v.isHidden) {
                return@setOnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    isDragging = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - lastX
                    val deltaY = event.rawY - lastY
                    val distance = sqrt(deltaX * deltaX + deltaY * deltaY)

                    // Movement must exceed 10 px before dragging starts; after that it stays on
                    // for the rest of the gesture.
                    if (distance > 10f) {
                        isDragging = true
                    }

                    if (isDragging) {
                        val cardContainer = viewBinding?.cardContainer
                        val containerWidth = cardContainer?.width?.toFloat() ?: 1f
                        // The rotation is in degrees: 0.3 radians scaled by the drag fraction, so
                        // dragging half the width turns the card 0.15 rad, about 8.6°.
                        val rotation = (deltaX / containerWidth) * 0.3f * (180f / Math.PI.toFloat())

                        v.translationX = deltaX
                        v.translationY = deltaY
                        v.rotation = rotation

                        // The card fades as it moves away: at 100 px alpha is 0.5, and from 140 px
                        // on it stays at the 0.3 floor.
                        val alpha = max(0.3f, 1.0f - (distance / 200f))
                        v.alpha = alpha
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val deltaX = event.rawX - lastX
                    val deltaY = event.rawY - lastY
                    val distance = sqrt(deltaX * deltaX + deltaY * deltaY)

                    // On release, movement under 20 px counts as a tap, 20 to 100 px springs back,
                    // and over 100 px flies the card off.
                    if (isDragging && distance < 20f) {
                        //这是一次小距离拖动（可能是点击）
                        v.performClick()
                        handleCardTap(v)
                    } else if (isDragging) {
                        if (distance > 100f) {
                            removeCard(v, deltaX, deltaY)
                        } else {
                            resetCard(v)
                        }
                    } else {
                        //这是一次直接点击
                        v.performClick()
                        handleCardTap(v)
                    }
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture springs the card back just as a short drag does.
                    resetCard(v)
                    true
                }

                else -> false
            }
        }
    }

    //重置卡片
    private fun resetCard(v: View) {
        // The card returns to the front position, but its scale is left unchanged.
        v.animate()
            .translationX(0f)
            .translationY(0f)
            .rotation(0f)
            .alpha(1.0f)
            .setDuration(300)
            .setListener(null)
            .start()
    }

    //处理卡片点击
    private fun handleCardTap(cardView: View) {
        // A card that has never been bound has no poem tag, so the tap is ignored.
        val poem = cardView.tag as? TodayPoemModel ?: return

        val title = poem.origin?.title ?: ""
        val dynasty = poem.origin?.dynasty ?: ""
        val author = poem.origin?.author ?: ""
        val authorFull = if (dynasty.isNotEmpty() && author.isNotEmpty()) {
            "$dynasty · $author"
        } else {
            "$dynasty$author"
        }

        // The full lines from origin are preferred, joined by newlines; if they are null or empty,
        // the poem's own content is used.
        val content = poem.origin?.content?.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: poem.content ?: ""

        val intent = Intent(requireContext(), PoemDetailActivity::class.java).apply {
            putExtra(PoemDetailActivity.EXTRA_POEM_TITLE, title)
            putExtra(PoemDetailActivity.EXTRA_POEM_AUTHOR, authorFull)
            putExtra(PoemDetailActivity.EXTRA_POEM_CONTENT, content)
            putExtra(PoemDetailActivity.EXTRA_POEM_REASON, poem.recommendedReason ?: "")
            val translate = poem.origin?.translate
            // The translation extra is added only when present, so the detail screen sees no key
            // rather than a null.
            if (translate != null) {
                putExtra(PoemDetailActivity.EXTRA_POEM_TRANSLATE, translate)
            }
        }
        startActivity(intent)
    }

    //移除卡片
    private fun removeCard(cardView: View, deltaX: Float, deltaY: Float) {
        // The fly-off follows the drag direction: a drag of (150, 0) gives angle 0 and a target of
        // (1000, 0).
        val angle = Math.atan2(deltaY.toDouble(), deltaX.toDouble()).toFloat()
        val targetX = cos(angle) * 1000f
        val targetY = sin(angle) * 1000f

        cardView.animate()
            .translationX(targetX)
            .translationY(targetY)
            .rotation(deltaX / 20f)
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    //清除监听器
                    cardView.animate().setListener(null)

                    //重置卡片状态
                    cardView.translationX = 0f
                    cardView.translationY = 0f
                    cardView.rotation = 0f
                    cardView.alpha = 1.0f
                    cardView.scaleX = 1.0f
                    cardView.scaleY = 1.0f

                    //隐藏卡片
                    cardView.isHidden = true

                    //将卡片移到末尾
                    cardViews.remove(cardView)
                    // Moving the view to the end makes the next card the front one, and this view
                    // is rebound as the back card.
                    cardViews.add(cardView)

                    //显示下一首诗
                    currentIndex++
                    if (currentIndex >= poemsList.size) {
                        //如果没有更多诗词，加载新的
                        getTodayPoem()
                    }

                    //更新卡片显示
                    updateCards()
                }
            })
            .start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the callbacks from touching the binding after the view is gone. A
        // disposed poem request runs neither callback, so its flag is cleared here, and the cards
        // of the old container are forgotten so that the new view gets its own.
        tokenDisposable?.dispose()
        poetryDisposable?.dispose()
        isLoading = false
        cardViews.clear()
    }

}
