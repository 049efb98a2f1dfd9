/*
 * Relation query: a person given by name and by id, plus a source person name and a relation type.
 * The constructor sets all four and nothing can change them afterwards. Since every argument is a
 * String, mixing up personName and personId would not be caught at compile time.
 */
package cn.miveto.android.miveto.requestparams;

public class GetRelationsParams {

    private String personName;
    private String personId;
    private String sourcePersonName;
    private String relationType;

    public GetRelationsParams(String personName, String personId, String sourcePersonName, String relationType) {
        this.personName = personName;
        this.personId = personId;
        this.sourcePersonName = sourcePersonName;
        this.relationType = relationType;
    }
}
