/*
 * Holds a recommended poem: id, content string, popularity score, recommendation reason and cache
 * timestamp, plus match tags and its source in origin. Only origin is public; the other fields are
 * reached through getters. The source is an OriginData, a non-static inner class, so it needs an
 * enclosing TodayPoemModel.
 */
package cn.miveto.android.miveto.model;

import java.util.List;

public class TodayPoemModel {

    private String id;

    private String content;

    public OriginData origin;
    private List<String> matchTags;

    private int popularity;

    private String recommendedReason;

    private String cacheAt;

    public List<String> getMatchTags() {
        return matchTags;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public String getCacheAt() {
        return cacheAt;
    }

    public OriginData getOrigin() {
        return origin;
    }

    public class OriginData{
        public String title;

        private String dynasty;

        private String author;

        private String[] content;

        private String[] translate;

        /**
         * OriginData keeps its own matchTags as an array, separate from the enclosing poem's
         * matchTags List, so the two can hold different tags.
         */
        private String[] matchTags;

        public String getTitle() {
            return title;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getAuthor() {
            return author;
        }

        public String[] getContent() {
            return content;
        }

        public String[] getTranslate() {
            return translate;
        }

        public String[] getMatchTags() {
            return matchTags;
        }
    }
}
