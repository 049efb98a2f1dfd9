/*
 * Shows a history of point changes in two tabs, personal and team, each with its own list,
 * adapter, RecyclerView and page counter, both under one shared pull-to-refresh layout. initView
 * wires the adapters and refresh listeners, and initData fetches the first page of both lists.
 * pointType records the active tab, so refresh and load-more reload or extend only that tab's
 * list. Tab clicks switch pointType, the visible RecyclerView and the shared empty container. The
 * success handlers call the adapters, so initView must run before any response is handled.
 */
package cn.miveto.android.miveto.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.ActivityPointRecordBinding
import cn.miveto.android.miveto.model.PointRecordModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import io.reactivex.disposables.Disposable

class PointRecordActivity : BaseActivity<ActivityPointRecordBinding>(),
    View.OnClickListener {
    /**
     * The personal handlers change this list in place and then notify pointAdapter, so the two
     * must stay paired.
     */
    private val pointList: MutableList<PointRecordModel> = ArrayList()
    private lateinit var pointAdapter: PointRecordAdapter

    private val pointTeamList: MutableList<PointRecordModel> = ArrayList()
    private lateinit var pointTeamAdapter: PointRecordAdapter
    lateinit var emptyView: View
    /**
     * These are the pages each tab will request next. Page 1 means clear the list and finish a
     * refresh, and a failed later page is wound back by one.
     */
    private var personPage = 1
    private var teamPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
        viewBinding?.title?.tvTitle?.text = "积分记录"
        // The personal tab starts selected, which matches the starting pointType of 1.
        viewBinding?.tvPerson?.isSelected = true
        viewBinding?.title?.ivBack?.setOnClickListener(this)
        viewBinding?.tvPerson?.setOnClickListener(this)
        viewBinding?.tvTeam?.setOnClickListener(this)
        viewBinding?.rvPointRecord?.layoutManager = LinearLayoutManager(this)
        pointAdapter = PointRecordAdapter(pointList)
        viewBinding?.rvPointRecord?.adapter = pointAdapter

        viewBinding?.rvPointTeam?.layoutManager = LinearLayoutManager(this)
        pointTeamAdapter = PointRecordAdapter(pointTeamList)
        viewBinding?.rvPointTeam?.adapter = pointTeamAdapter

        // The personal request's success and error handlers both dismiss this dialog.
        DialogUtils.showLoadingDialog(this)
        initRefresh()
    }

    private fun initRefresh() {
        // Only the tab picked by pointType is reloaded: 1 means personal, and any other value
        // means team.
        viewBinding!!.smartRefresh.setOnRefreshListener {
            if (pointType == 1) {
                personPage = 1
                getPersonalPoint()
            } else {
                teamPage = 1
                getTeamPoint()
            }
        }
        viewBinding!!.smartRefresh.setOnLoadMoreListener {
            if (pointType == 1) {
                // The counter goes up before the request is sent. For example, page 2 becomes 3
                // and page 3 is requested. If that request fails, the error handler sets it back
                // to 2.
                personPage++
                getPersonalPoint()
            } else {
                teamPage++
                getTeamPoint()
            }
        }
    }

    private lateinit var pointDisposable: Disposable

    /**
     * Fetches personPage of the personal history. Page 1 replaces the list and ends the refresh
     * indicator, while later pages are appended and end load-more.
     */
    fun getPersonalPoint() {
        pointDisposable = HomeApi.pointsHistory(personPage.toString()).subscribe({ bean: BaseBean<List<PointRecordModel>> ->
            run {
                DialogUtils.dismissDialog()
                if (personPage == 1) {
                    pointList.clear()
                    viewBinding?.smartRefresh?.finishRefresh()
                }else{
                    viewBinding?.smartRefresh?.finishLoadMore()
                }
                pointList.addAll(bean.data)
                // Emptiness is judged on the whole list so far, not only on the page just
                // received.
                if (pointList.size==0){
                    viewBinding?.layoutEmpty?.llContainer?.visibility=View.VISIBLE
                }else{
                    viewBinding?.layoutEmpty?.llContainer?.visibility=View.GONE
                }
                pointAdapter.notifyDataSetChanged()
            }
        }) { e: Throwable ->
            DialogUtils.dismissDialog()
            // The indicator of this load is finished, and a failed later page is asked for again
            // by the next load-more.
            if (personPage == 1) {
                viewBinding?.smartRefresh?.finishRefresh(false)
            } else {
                personPage--
                viewBinding?.smartRefresh?.finishLoadMore(false)
            }
            RetrofitUtil.checkException(
                e
            )
        }
    }

    private lateinit var pointTeamDisposable: Disposable

    /**
     * Does the same for the team history, using teamPage, pointTeamList and pointTeamAdapter.
     */
    fun getTeamPoint() {
        pointTeamDisposable = HomeApi.pointsTeam(teamPage.toString()).subscribe({ bean ->
            run {
                if (teamPage == 1) {
                    pointTeamList.clear()
                    viewBinding?.smartRefresh?.finishRefresh()
                } else  {
                    viewBinding?.smartRefresh?.finishLoadMore()
                }
                pointTeamList.addAll(bean.data)
                pointTeamAdapter.notifyDataSetChanged()
            }
        }) { e: Throwable ->
            if (teamPage == 1) {
                viewBinding?.smartRefresh?.finishRefresh(false)
            } else {
                teamPage--
                viewBinding?.smartRefresh?.finishLoadMore(false)
            }
            RetrofitUtil.checkException(
                e
            )
        }
    }

    /**
     * Both tabs are loaded up front, so switching tabs shows data without a new request.
     */
    override fun initData() {
        getPersonalPoint()
        getTeamPoint()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // There is one empty container for both tabs, so each tab switch recomputes it from
            // the size of the list being shown.
            R.id.tv_person -> {
                viewBinding?.tvTeam?.isSelected = false
                viewBinding?.tvPerson?.isSelected = true
                pointType = 1
                viewBinding?.rvPointRecord?.visibility = View.VISIBLE
                viewBinding?.rvPointTeam?.visibility = View.GONE
                var layoutEmpty =viewBinding?.layoutEmpty?.llContainer
                if (pointList.size==0){
                    layoutEmpty?.visibility=View.VISIBLE
                }else{
                    layoutEmpty?.visibility=View.GONE
                }
            }

            R.id.tv_team -> {
                viewBinding?.tvTeam?.isSelected = true
                viewBinding?.tvPerson?.isSelected = false
                pointType = 2
                viewBinding?.rvPointRecord?.visibility = View.GONE
                viewBinding?.rvPointTeam?.visibility = View.VISIBLE
                var layoutEmpty =viewBinding?.layoutEmpty?.llContainer
                if (pointTeamList.size==0){
                    layoutEmpty?.visibility=View.VISIBLE
                }else{
                    layoutEmpty?.visibility=View.GONE
                }
            }
        }
    }

    /**
     * Binds each record's reason, creation time and signed point change into item_point_record
     * rows.
     */
    class PointRecordAdapter (items: List<PointRecordModel>):
        BaseQuickAdapter<PointRecordModel, QuickViewHolder>(items) {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: PointRecordModel?
        ) {
            holder.setText(R.id.tv_point_name, item?.changeReason.toString())
                .setText(R.id.tv_point_date, item?.createdAt.toString())

            // Negative changes are shown as spent points, everything else as earned points
            val pointNumber = item?.pointsChange?.toDouble()
            // pointsChange is turned into a Double only for the sign test. For example, -5 already
            // carries its sign and shows as "-5", 5 shows as "+5", and 0 falls into the earned
            // branch as "+0".
            if (pointNumber!! < 0.0) {
                holder.setText(R.id.tv_point_number, item?.pointsChange.toString())
                    .setText(R.id.tv_point_type, "消耗积分")
                holder.setTextColor(R.id.tv_point_number, Color.parseColor("#EB3727"))
                holder.setTextColor(R.id.tv_point_type, Color.parseColor("#EB3727"))
            } else {
                holder.setText(R.id.tv_point_number, "+" + item?.pointsChange)
                    .setText(R.id.tv_point_type, "获取积分")
                holder.setTextColor(R.id.tv_point_number, Color.parseColor("#14D345"))
                holder.setTextColor(R.id.tv_point_type, Color.parseColor("#14D345"))
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // Every viewType gets the same row layout.
            return QuickViewHolder(R.layout.item_point_record, parent)
        }


    }

    /**
     * Tracks the active tab: 1 is personal and 2 is team. The refresh listeners test only for 1.
     */
    private var pointType = 1
    /**
     * Disposing both subscriptions stops late responses from reaching the handlers, which touch
     * the binding and adapters.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pointDisposable.isDisposed.not())
            pointDisposable.dispose()

        if (pointTeamDisposable.isDisposed.not())
            pointTeamDisposable.dispose()
    }


}
