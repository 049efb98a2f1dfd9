/*
 * Feeds a RecyclerView with poem cards from a list of TodayPoemModel items. onCreateViewHolder
 * inflates item_card once per holder, ViewHolder caches its child views, and onBindViewHolder
 * fills each card for a position: title, dynasty and author, excerpt, tag chips and popularity.
 * Each bind also sets a click listener that opens PoemDetailActivity with extras built in that
 * same bind, so the detail page gets the full original text rather than the excerpt shown on the
 * card.
 */
package cn.miveto.android.miveto.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.activity.PoemDetailActivity;
import cn.miveto.android.miveto.model.TodayPoemModel;

import com.google.android.material.chip.Chip;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    
    /**
     * The adapter keeps the caller's list reference and reads it directly in getItemCount and
     * onBindViewHolder, so it must be non-null, and changes to it only show after the usual
     * RecyclerView notify calls.
     */
    private List<TodayPoemModel> dataList;

    public CardAdapter(List<TodayPoemModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToParent false gives the item layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TodayPoemModel item = dataList.get(position);
        Context context = holder.itemView.getContext();
        
        // 设置诗词标题
        holder.title.setText(item.getOrigin() != null ? item.getOrigin().getTitle() : "");
        
        // 获取朝代和作者
        String dynasty = item.getOrigin() != null ? item.getOrigin().getDynasty() : "";
        // A null origin yields empty strings here, but a non-null origin can still return null
        // fields, which the checks below treat the same as empty.
        String author = item.getOrigin() != null ? item.getOrigin().getAuthor() : "";
        
        // 格式化朝代和作者显示
        StringBuilder dynastyAuthorBuilder = new StringBuilder();
        if (dynasty != null && !dynasty.isEmpty()) {
            dynastyAuthorBuilder.append(dynasty);
        }
        // The separator is added only when both parts are present, so dynasty A and author B give
        // "A · B", while an empty dynasty gives just "B".
        if (dynasty != null && !dynasty.isEmpty() && author != null && !author.isEmpty()) {
            dynastyAuthorBuilder.append(" · ");
        }
        if (author != null && !author.isEmpty()) {
            dynastyAuthorBuilder.append(author);
        }
        String dynastyAuthor = dynastyAuthorBuilder.toString();
        holder.author.setText(dynastyAuthor);
        
        // 设置诗词内容
        String content = item.getContent() != null ? item.getContent() : "";
        holder.content.setText(content);
        
        // 如果有原文内容，详情页使用原文
        if (item.getOrigin() != null && item.getOrigin().getContent() != null && item.getOrigin().getContent().length > 0) {
            // 使用StringBuilder创建原文内容，避免字符串连接
            StringBuilder contentBuilder = new StringBuilder();
            String[] originContent = item.getOrigin().getContent();
            for (int i = 0; i < originContent.length; i++) {
                contentBuilder.append(originContent[i]);
                // 除了最后一行外，都添加换行符
                if (i < originContent.length - 1) {
                    contentBuilder.append("\n");
                }
            }
            // content was already set on the card above and is replaced only here, with the origin
            // lines joined by newlines, so ["x","y"] becomes "x\ny" with no trailing newline; only
            // the detail page sees this value.
            content = contentBuilder.toString();
        }
        
        // 添加标签
        holder.tagsLayout.removeAllViews();
        List<String> tags = item.getMatchTags();
        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                Chip chip = new Chip(context);
                chip.setText(tag);
                chip.setChipBackgroundColorResource(R.color.color_EEEEEE);
                chip.setTextColor(context.getResources().getColor(R.color.color_666666, context.getTheme()));
                chip.setTextSize(14);
                chip.setClickable(false);
                chip.setCheckable(false);
                
                // 设置布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // setMarginEnd takes pixels, so this is 8 px on every screen density, while
                // setTextSize(14) above is in sp.
                params.setMarginEnd(8);
                chip.setLayoutParams(params);
                
                holder.tagsLayout.addView(chip);
            }
        }
        // 热度显示，达到一万时以万为单位
        int popularity = item.getPopularity();
        // From 10000 up the count is shown in 万 with one decimal: 12345 becomes 1.2345 and formats
        // as "热度: 1.2万", while 9999 stays "热度: 9999".
        String popularityText = popularity >= 10000 ? 
                String.format("热度: %.1f万", popularity / 10000.0) : 
                "热度: " + popularity;
        
        holder.popularity.setText(popularityText);
        
        // The lambda needs an effectively final value, and content was reassigned above, so its
        // final value is copied here.
        String detailContent = content;
        // 设置点击事件 - 跳转到详情页面
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PoemDetailActivity.class);
            // 传递必要的数据
            intent.putExtra(PoemDetailActivity.EXTRA_POEM_ID, item.getId());
            intent.putExtra(PoemDetailActivity.EXTRA_POEM_TITLE, item.getOrigin() != null ? item.getOrigin().getTitle() : "");
            intent.putExtra(PoemDetailActivity.EXTRA_POEM_AUTHOR, dynastyAuthor);
            intent.putExtra(PoemDetailActivity.EXTRA_POEM_CONTENT, detailContent);
            intent.putExtra(PoemDetailActivity.EXTRA_POEM_REASON, item.getRecommendedReason());
            // 传递translate数组
            if (item.getOrigin() != null && item.getOrigin().getTranslate() != null) {
                intent.putExtra(PoemDetailActivity.EXTRA_POEM_TRANSLATE, item.getOrigin().getTranslate());
            }
            
            context.startActivity(intent);
        });
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the card's child views once, when the holder is created, so each later bind writes
     * to them without searching the view tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView author;
        TextView content;
        TextView popularity;
        LinearLayout tagsLayout;
        
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            author = itemView.findViewById(R.id.tv_author);
            content = itemView.findViewById(R.id.tv_content);
            popularity = itemView.findViewById(R.id.tv_popularity);
            tagsLayout = itemView.findViewById(R.id.ll_tags);
        }
    }
}
