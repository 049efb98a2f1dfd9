/*
 * Shows a relation graph for one person and lets the user move through it. Each load calls HomeApi
 * inside a coroutine and subscribes to the returned Rx stream. A single tap on a node opens
 * BasicInformationActivity with that node's name and id, and a double tap reloads the graph around
 * it. The search box loads a typed name, and clearing it restores the default graph. keyWord
 * records the most recent request, and relationsDisposable holds the one live subscription.
 */
package com.garvaza.biography.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.activity.BasicInformationActivity
import cn.miveto.android.miveto.databinding.FragmentRelativeNetworkBinding
import cn.miveto.android.miveto.requestparams.GetRelationsParams
import cn.miveto.android.miveto.utils.KeyboardsUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import cn.miveto.android.miveto.base.BaseFragment

class RelativeNetworkFragment : BaseFragment<FragmentRelativeNetworkBinding>(), View.OnClickListener {

    /**
     * Holds the subscription of the newest request, so only one answer at a time can reach the
     * graph view.
     */
    private var relationsDisposable: Disposable? = null

    override fun initView() {
        // This !! throws if viewBinding is null when initView runs.
        viewBinding?.relationGraphView!!.setOnNodeSingleTap {
            startActivity(
                Intent(
                    requireActivity(),
                    BasicInformationActivity::class.java
                ).putExtra("personName", it.name).putExtra("personId", it.personId)
            )
        }
        viewBinding?.relationGraphView!!.setOnNodeDoubleTap {
            loadRelations(it.name, it.personId)
        }
        viewBinding?.ivClose?.setOnClickListener(this)
        // The first load passes only the default name, with an empty personId.
        loadRelations("李白")
        initSearchView()
    }

    override fun initData() {

    }


    private fun initSearchView() {

        viewBinding?.etHomeSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // For example, clearing the box right after start makes no request, because keyWord
            // still holds the default name.
            override fun afterTextChanged(s: Editable?) {
                // Restore the default graph once the search box is cleared
                if ((s == null || s.isEmpty()) && keyWord != "李白") {
                    loadRelations("李白")
                }
            }
        })
        viewBinding?.etHomeSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true with an empty box consumes the action without making a request.
                if (viewBinding?.etHomeSearch?.text.isNullOrEmpty()) {
                    ToastUtil.show("请输入人物姓名")
                    return@setOnEditorActionListener true
                }
                KeyboardsUtils.hideKeyboard(viewBinding?.etHomeSearch)
                // A typed name is sent with no personId.
                loadRelations(viewBinding?.etHomeSearch?.text.toString())

                return@setOnEditorActionListener true
            }
            // Other IME actions return false, so their default handling still runs.
            false
        }
    }

    /**
     * Starts equal to the default name so that it matches the first load.
     */
    private var keyWord: String = "李白"
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // Clearing fires afterTextChanged, which reloads the default graph unless that was
                // the last request.
                viewBinding?.etHomeSearch?.text?.clear()
            }
        }
    }

    private fun loadRelations(personName: String, personId: String = "") {
        // This is set before the asynchronous call, so it names the newest request even while that
        // request is still pending.
        keyWord = personName
        lifecycleScope.launch {
            val relations =
                HomeApi.getRelations(GetRelationsParams(personName, personId, "", ""))
            // A newer request replaces the one still on its way, so a late answer can't overwrite
            // the newer graph.
            relationsDisposable?.dispose()
            relationsDisposable = relations.subscribe({
                // Only code 200 replaces the graph, and other codes show msg only when it is
                // non-empty.
                if (it.code == 200) {
                    viewBinding?.relationGraphView!!.setRelations(
                        it.data
                    )
                } else if (!it.msg.isNullOrEmpty()) {
                    ToastUtil.show(it.msg)
                }
            }, {
                // Only the error path dismisses the dialog, and it then passes the throwable to
                // RetrofitUtil.checkException.
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(it)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a pending answer from reaching the graph view after the view is
        // gone.
        relationsDisposable?.dispose()
    }
}
