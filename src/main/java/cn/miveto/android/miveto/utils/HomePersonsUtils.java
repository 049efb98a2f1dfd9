/*
 * Turns one HomePersonsModel into an ordered list of single-entry maps. Each map pairs a Chinese
 * field label with its display text. getBasicData returns that list, while setupData builds the
 * same rows and appends them as one more element of a list the caller supplies. The avatar and
 * name rows are always added, even with empty values. Every other row appears only when its source
 * value is non-empty, and list fields are joined into one string. wrapWithBookBracketsIfNeeded
 * formats notable works before they are joined.
 */
package cn.miveto.android.miveto.utils;

import android.text.TextUtils;

import cn.miveto.android.miveto.model.HomePersonsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state; every method is static, so it can be called from anywhere without an instance.
 */
public class HomePersonsUtils {
    /**
     * Appends exactly one inner list to listDatas on each call, so calling it for N people adds N
     * entries. listDatas must be non-null and mutable. contentDataBean must be non-null because
     * its getters are called directly.
     */
    public static void setupData(List<List<Map<String, String>>> listDatas, HomePersonsModel contentDataBean) {
        List<Map<String, String>> maps = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // The avatar row is kept even without an image URL, holding an empty string, so the avatar
        // is always the first row.
        map.put("头像", TextUtils.isEmpty(contentDataBean.getImageUrl())? "": contentDataBean.getImageUrl());
        maps.add(map);

        Map<String, String> name = new HashMap<>();
        // Name is always the second row; a null name becomes an empty string rather than dropping
        // the row.
        name.put("姓名", contentDataBean.getName() != null ? contentDataBean.getName() : "");
        maps.add(name);

        // Real name gets a row only when it is present and differs from name, so name "A" with
        // real name "A" adds nothing.
        if (!TextUtils.isEmpty(contentDataBean.getRealName()) && !contentDataBean.getRealName().equals(contentDataBean.getName())) {
            Map<String, String> realName = new HashMap<>();
            realName.put("真实姓名", contentDataBean.getRealName() != null ? contentDataBean.getRealName() : "");
            maps.add(realName);
        }

        // The optional rows below share one pattern: a row is added only when its value is
        // non-null and non-empty, and it keeps this fixed position in the order.
        if (!TextUtils.isEmpty(contentDataBean.getEnName())) {
            Map<String, String> enName = new HashMap<>();
            enName.put("英文名", contentDataBean.getEnName()!=null?contentDataBean.getEnName():"");
            maps.add(enName);
        }

        // Aliases are joined with a full-width comma, and the row is dropped when the joined text
        // equals the name or the real name. A single alias equal to the name is hidden, but
        // aliases ["A","B"] give "A，B" and are shown even when "A" is the name.
        if (contentDataBean.getAliases()!=null&&!contentDataBean.getAliases().isEmpty()){
            String aliases=String.join("，", contentDataBean.getAliases());
            if (!aliases.equals(contentDataBean.getName())
                    && !aliases.equals(contentDataBean.getRealName())) {
                Map<String, String> aliasesMap=new HashMap<>();
                aliasesMap.put("别名",aliases);
                maps.add(aliasesMap);
            }
        }

        if (!TextUtils.isEmpty(contentDataBean.getGender())) {
            Map<String, String> sex = new HashMap<>();
            sex.put("性别", contentDataBean.getGender() != null ? contentDataBean.getGender() : "");
            maps.add(sex);
        }

        if (!TextUtils.isEmpty(contentDataBean.getZi())) {
            Map<String, String> ziMap = new HashMap<>();
            ziMap.put("字", contentDataBean.getZi() != null ? contentDataBean.getZi() : "");
            maps.add(ziMap);
        }

        if (!TextUtils.isEmpty(contentDataBean.getHao())) {
            Map<String, String> haoMap = new HashMap<>();
            haoMap.put("号", contentDataBean.getHao() != null ? contentDataBean.getHao() : "");
            maps.add(haoMap);
        }

        if (contentDataBean.getTempleName() != null &&!contentDataBean.getTempleName().isEmpty()) {
            Map<String, String> templeName = new HashMap<>();
            // Temple names, posthumous titles, notable works, spouses and children are joined with
            // 、. Aliases, era names and dynasties use the full-width comma ，.
            templeName.put("庙号", String.join("、", contentDataBean.getTempleName()));
            maps.add(templeName);
        }

        if (contentDataBean.getPosthumousTitle() != null && !contentDataBean.getPosthumousTitle().isEmpty()) {
            Map<String, String> posthumousTitle = new HashMap<>();
            posthumousTitle.put("谥号", String.join("、", contentDataBean.getPosthumousTitle()));
            maps.add(posthumousTitle);
        }

        if (contentDataBean.getEraName()!=null&&!contentDataBean.getEraName().isEmpty()) {
            Map<String, String> eraName = new HashMap<>();
            eraName.put("年号", String.join("，", contentDataBean.getEraName()));
            maps.add(eraName);
        }

        if (!TextUtils.isEmpty(contentDataBean.getNationality())) {
            Map<String, String> nationality = new HashMap<>();
            nationality.put("国家", contentDataBean.getNationality() != null ? contentDataBean.getNationality() : "");
            maps.add(nationality);
        }

        if (contentDataBean.getDynasty() != null && !contentDataBean.getDynasty().isEmpty()) {
            Map<String, String> dynastyMap = new HashMap<>();
            dynastyMap.put("朝代", String.join("，", contentDataBean.getDynasty()));
            maps.add(dynastyMap);
        }

        if (!TextUtils.isEmpty(contentDataBean.getEthnicity())) {
            Map<String, String> ethnicity = new HashMap<>();
            ethnicity.put("民族", contentDataBean.getEthnicity() != null ? contentDataBean.getEthnicity() : "");
            maps.add(ethnicity);
        }

        if (!TextUtils.isEmpty(contentDataBean.getBirthplace())) {
            Map<String, String> birthplace = new HashMap<>();
            birthplace.put("出生地", contentDataBean.getBirthplace() != null ? contentDataBean.getBirthplace() : "");
            maps.add(birthplace);
        }

        if (!TextUtils.isEmpty(contentDataBean.getLifespan())) {
            Map<String, String> lifespan = new HashMap<>();
            lifespan.put("生卒时间", contentDataBean.getLifespan() != null ? contentDataBean.getLifespan() : "");
            maps.add(lifespan);
        }

        if (!TextUtils.isEmpty(contentDataBean.getEducation())) {
            Map<String, String> education = new HashMap<>();
            education.put("教育经历", contentDataBean.getEducation() != null ? contentDataBean.getEducation() : "");
            maps.add(education);
        }

        if (contentDataBean.getNotableWorks() != null &&!contentDataBean.getNotableWorks().isEmpty()) {
            // Works pass through wrapWithBookBracketsIfNeeded first, so ["X","《Y》"] ends up as
            // "《X》、《Y》".
            List<String> works = wrapWithBookBracketsIfNeeded(contentDataBean.getNotableWorks());
            Map<String, String> notableWorks = new HashMap<>();
            notableWorks.put("代表作品",  String.join("、", works));
            maps.add(notableWorks);
        }

        // Each family row checks getFamily() for null first, so a missing family object skips the
        // father, mother, spouse and children rows without failing.
        if(contentDataBean.getFamily()!=null&&!TextUtils.isEmpty(contentDataBean.getFamily().getFather())) {
           Map<String, String> father =new HashMap<>();
           father.put("父亲",contentDataBean.getFamily().getFather()!=null?contentDataBean.getFamily().getFather():"");
           maps.add(father);
        }

        if(contentDataBean.getFamily()!=null&&!TextUtils.isEmpty(contentDataBean.getFamily().getMother())) {
            Map<String, String> mother =new HashMap<>();
            mother.put("母亲",contentDataBean.getFamily().getMother()!=null?contentDataBean.getFamily().getMother():"");
            maps.add(mother);
        }

        if(contentDataBean.getFamily()!=null&&contentDataBean.getFamily().getSpouse()!=null&&!contentDataBean.getFamily().getSpouse().isEmpty()) {
            Map<String, String> spouse =new HashMap<>();
            spouse.put("配偶",String.join("、", contentDataBean.getFamily().getSpouse()));
            maps.add(spouse);
        }

        if(contentDataBean.getFamily()!=null&&contentDataBean.getFamily().getChildren()!=null&&!contentDataBean.getFamily().getChildren().isEmpty()) {
            Map<String, String> children =new HashMap<>();
            children.put("子女",String.join("、", contentDataBean.getFamily().getChildren()));
            maps.add(children);
        }

        // The bio row is added last, after every other field.
        if (!TextUtils.isEmpty(contentDataBean.getBio())) {
            Map<String, String> bio = new HashMap<>();
            bio.put("简介", contentDataBean.getBio() != null ? contentDataBean.getBio() : "");
            maps.add(bio);
        }
        // The list is appended even when only the avatar and name rows exist, so the outer list
        // always grows by one.
        listDatas.add(maps);
    }

    /**
     * Builds the same ordered rows as setupData but returns them instead of appending them. A
     * fresh list is created on each call, so the caller owns the result.
     */
    public static List<Map<String, String>> getBasicData(HomePersonsModel contentDataBean) {
        List<Map<String, String>> maps = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("头像", TextUtils.isEmpty(contentDataBean.getImageUrl())? "": contentDataBean.getImageUrl());
        maps.add(map);

        Map<String, String> name = new HashMap<>();
        name.put("姓名", contentDataBean.getName() != null ? contentDataBean.getName() : "");
        maps.add(name);

        if (!TextUtils.isEmpty(contentDataBean.getRealName()) && !contentDataBean.getRealName().equals(contentDataBean.getName())) {
            Map<String, String> realName = new HashMap<>();
            realName.put("真实姓名", contentDataBean.getRealName() != null ? contentDataBean.getRealName() : "");
            maps.add(realName);
        }

        if (!TextUtils.isEmpty(contentDataBean.getEnName())) {
            Map<String, String> enName = new HashMap<>();
            enName.put("英文名", contentDataBean.getEnName()!=null?contentDataBean.getEnName():"");
            maps.add(enName);
        }

        if (contentDataBean.getAliases()!=null&&!contentDataBean.getAliases().isEmpty()){
            String aliases=String.join("，", contentDataBean.getAliases());
             if (!aliases.equals(contentDataBean.getName())
                     && !aliases.equals(contentDataBean.getRealName())) {
                 Map<String, String> aliasesMap=new HashMap<>();
                 aliasesMap.put("别名",aliases);
                 maps.add(aliasesMap);
            }
        }

        if (!TextUtils.isEmpty(contentDataBean.getGender())) {
            Map<String, String> sex = new HashMap<>();
            sex.put("性别", contentDataBean.getGender() != null ? contentDataBean.getGender() : "");
            maps.add(sex);
        }

        if (!TextUtils.isEmpty(contentDataBean.getZi())) {
            Map<String, String> ziMap = new HashMap<>();
            ziMap.put("字", contentDataBean.getZi() != null ? contentDataBean.getZi() : "");
            maps.add(ziMap);
        }

        if (!TextUtils.isEmpty(contentDataBean.getHao())) {
            Map<String, String> haoMap = new HashMap<>();
            haoMap.put("号", contentDataBean.getHao() != null ? contentDataBean.getHao() : "");
            maps.add(haoMap);
        }

        if (contentDataBean.getTempleName() != null &&!contentDataBean.getTempleName().isEmpty()) {
            Map<String, String> templeName = new HashMap<>();
            templeName.put("庙号", String.join("、", contentDataBean.getTempleName()));
            maps.add(templeName);
        }

        if (contentDataBean.getPosthumousTitle() != null && !contentDataBean.getPosthumousTitle().isEmpty()) {
            Map<String, String> posthumousTitle = new HashMap<>();
            posthumousTitle.put("谥号", String.join("、", contentDataBean.getPosthumousTitle()));
            maps.add(posthumousTitle);
        }

        if (contentDataBean.getEraName()!=null&&!contentDataBean.getEraName().isEmpty()) {
            Map<String, String> eraName = new HashMap<>();
            eraName.put("年号", String.join("，", contentDataBean.getEraName()));
            maps.add(eraName);
        }

        if (!TextUtils.isEmpty(contentDataBean.getNationality())) {
            Map<String, String> nationality = new HashMap<>();
            nationality.put("国家", contentDataBean.getNationality() != null ? contentDataBean.getNationality() : "");
            maps.add(nationality);
        }

        if (contentDataBean.getDynasty() != null && !contentDataBean.getDynasty().isEmpty()) {
            Map<String, String> dynastyMap = new HashMap<>();
            dynastyMap.put("朝代", String.join("，", contentDataBean.getDynasty()));
            maps.add(dynastyMap);
        }

        if (!TextUtils.isEmpty(contentDataBean.getEthnicity())) {
            Map<String, String> ethnicity = new HashMap<>();
            ethnicity.put("民族", contentDataBean.getEthnicity() != null ? contentDataBean.getEthnicity() : "");
            maps.add(ethnicity);
        }

        if (!TextUtils.isEmpty(contentDataBean.getBirthplace())) {
            Map<String, String> birthplace = new HashMap<>();
            birthplace.put("出生地", contentDataBean.getBirthplace() != null ? contentDataBean.getBirthplace() : "");
            maps.add(birthplace);
        }

        if (!TextUtils.isEmpty(contentDataBean.getLifespan())) {
            Map<String, String> lifespan = new HashMap<>();
            lifespan.put("生卒时间", contentDataBean.getLifespan() != null ? contentDataBean.getLifespan() : "");
            maps.add(lifespan);
        }

        if (!TextUtils.isEmpty(contentDataBean.getEducation())) {
            Map<String, String> education = new HashMap<>();
            education.put("教育经历", contentDataBean.getEducation() != null ? contentDataBean.getEducation() : "");
            maps.add(education);
        }

        if (contentDataBean.getNotableWorks() != null &&!contentDataBean.getNotableWorks().isEmpty()) {
            List<String> works = wrapWithBookBracketsIfNeeded(contentDataBean.getNotableWorks());
            Map<String, String> notableWorks = new HashMap<>();
            notableWorks.put("代表作品",  String.join("、", works));
            maps.add(notableWorks);
        }

        if(contentDataBean.getFamily()!=null&&!TextUtils.isEmpty(contentDataBean.getFamily().getFather())) {
            Map<String, String> father =new HashMap<>();
            father.put("父亲",contentDataBean.getFamily().getFather()!=null?contentDataBean.getFamily().getFather():"");
            maps.add(father);
        }

        if(contentDataBean.getFamily()!=null&&!TextUtils.isEmpty(contentDataBean.getFamily().getMother())) {
            Map<String, String> mother =new HashMap<>();
            mother.put("母亲",contentDataBean.getFamily().getMother()!=null?contentDataBean.getFamily().getMother():"");
            maps.add(mother);
        }

        if(contentDataBean.getFamily()!=null&&contentDataBean.getFamily().getSpouse()!=null&&!contentDataBean.getFamily().getSpouse().isEmpty()) {
            Map<String, String> spouse =new HashMap<>();
            spouse.put("配偶",String.join("、", contentDataBean.getFamily().getSpouse()));
            maps.add(spouse);
        }

        if(contentDataBean.getFamily()!=null&&contentDataBean.getFamily().getChildren()!=null&&!contentDataBean.getFamily().getChildren().isEmpty()) {
            Map<String, String> children =new HashMap<>();
            children.put("子女",String.join("、", contentDataBean.getFamily().getChildren()));
            maps.add(children);
        }

        if (!TextUtils.isEmpty(contentDataBean.getBio())) {
            Map<String, String> bio = new HashMap<>();
            bio.put("简介", contentDataBean.getBio() != null ? contentDataBean.getBio() : "");
            maps.add(bio);
        }
        // The result always has at least two rows, avatar and name, at indexes 0 and 1.
        return maps;
    }

    /**
     * Returns a new list of the same size and order, leaving the input list as it was. An entry is
     * wrapped in 《》 only when it neither starts with 《 nor ends with 》. So "X" becomes "《X》",
     * while "《X》", "《X" and "X》" are copied unchanged.
     */
    private static List<String> wrapWithBookBracketsIfNeeded(List<String> works) {
        List<String> wrapped = new ArrayList<>();
        for (String work : works) {
            if (!work.startsWith("《") && !work.endsWith("》")) {
                wrapped.add("《" + work + "》");
            } else {
                wrapped.add(work);
            }
        }
        return wrapped;
    }
}
