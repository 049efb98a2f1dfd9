/*
 * Read-only detail view of a person: id, name, a biography split into titled sections, works, an
 * evaluation, family relations and a favourite flag. Fields are private and have getters only.
 * Each biography section is a BiographyModel, a non-static inner class, so it can exist only tied
 * to an enclosing detail object.
 */
package cn.miveto.android.miveto.model;

import java.util.List;

public class HomeSearchDetailModel {
    private String personId;
    private String name;
    private List<BiographyModel> biography;
    private String worksContributions; // 作品与贡献
    private String evaluation;
    private String familyRelations;
    private boolean isFavorited;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public List<BiographyModel> getBiography() {
        return biography;
    }

    public String getWorksContributions() {
        return worksContributions;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getFamilyRelations() {
        return familyRelations;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public class  BiographyModel {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
