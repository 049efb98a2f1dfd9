/*
 * Describes one person for display: identity, names in several forms, dynasty and category tags,
 * birth details, works, family, biography, media links and a favourite flag. Most fields are
 * public and also have getters, so callers can read them either way. Only era and the favourite
 * flag have setters, so they are the only values meant to change after the object is filled.
 * Family data sits in the nested FamilyModel, a non-static inner class, so each FamilyModel
 * instance belongs to an enclosing HomePersonsModel.
 */
package cn.miveto.android.miveto.model;

import java.util.List;

public class HomePersonsModel {

    public String  personId;
    public String  name;
    public List<String>  aliases;
    public String zi;         // 字
    public String hao;        // 号
    public String gender;
    public List<String> dynasty;
    public List<String>  category;
    public String  lifespan;
    public String birthplace;
    public String  realName;
    public String enName;
    public String nationality;
    public String ethnicity;
    public List<String>  notableWorks;
    public FamilyModel family;
    public String bio;
    public String education;
    /**
     * Audio links are a plain array while the other multi-valued fields are Lists; getAudioUrl
     * hands back this same array, so writes through it change this object.
     */
    public String[] audioUrl;
    public String imageUrl;
    public List<String> templeName;
    public List<String> eraName;
    public List<String> posthumousTitle;
    public String era;
    public boolean isFavorited;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public String getZi() {
        return zi;
    }

    public String getHao() {
        return hao;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getDynasty() {
        return dynasty;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getLifespan() {
        return lifespan;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getRealName() {
        return realName;
    }

    public String getEnName() {
        return enName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public List<String> getNotableWorks() {
        return notableWorks;
    }

    public FamilyModel getFamily() {
        return family;
    }

    public String getBio() {
        return bio;
    }

    public String getEducation() {
        return education;
    }

    public String[] getAudioUrl() {
        return audioUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTempleName() {
        return templeName;
    }

    public List<String> getEraName() {
        return eraName;
    }

    public List<String> getPosthumousTitle() {
        return posthumousTitle;
    }

    public String getEra() {
        return era;
    }

    /**
     * Together with setFavorited, this is one of only two setters, so era can be replaced after
     * the rest of the object is set.
     */
    public void setEra(String era) {
        this.era = era;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }
    /**
     * Non-static inner class, so creating one needs an enclosing HomePersonsModel. Its fields are
     * package-private with getters only: father and mother hold one name each, while spouse and
     * children are lists.
     */
    public class FamilyModel{

        String father;

        List<String> spouse;             // 可多个

        String mother;

        List<String> children;           // 可多个

        public String getMother() {
            return mother;
        }

        public List<String> getSpouse() {
            return spouse;
        }

        public String getFather() {
            return father;
        }

        public List<String> getChildren() {
            return children;
        }
    }
}
