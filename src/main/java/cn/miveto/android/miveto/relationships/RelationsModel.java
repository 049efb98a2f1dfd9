/*
 * A central person and their links: each Relations entry names a related person and gives the
 * relation in both directions. Relations is a non-static inner class, and its era is an int, not a
 * string.
 */
package cn.miveto.android.miveto.relationships;

import java.util.List;

public class RelationsModel {

    public String personId;
    public String name;
    public String imageUrl;
    public List<Relations> relations;

    public class Relations {
        public String personId;
        public String name;
        public String gender;
        public String imageUrl;
        public boolean isFiction;
        public int era;
        public String description;
        public String relationType;
        public String reverseRelationType;
    }

}
