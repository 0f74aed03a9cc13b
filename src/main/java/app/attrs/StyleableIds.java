/*
 * Holds twenty-nine fixed tables of int ids as public static arrays, each filled once by the
 * static initializer when the class is first loaded. The class is abstract and declares no
 * instance members, so the tables are reached through static access. Each table lists its ids in
 * strictly ascending order, and several ids recur across tables.
 */
package app.attrs;

public abstract class StyleableIds {
    /**
     * final fixes only the array reference: writing into one of these arrays changes it for every
     * reader, because no copy is made anywhere here.
     */
    public static final int[] attrIds01;
    public static final int[] attrIds02;
    public static final int[] attrIds03;
    public static final int[] attrIds04;
    public static final int[] attrIds05;
    public static final int[] attrIds06;
    public static final int[] attrIds07;
    public static final int[] attrIds08;
    public static final int[] attrIds09;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;

    static {
        // Position is the only index into each table, so inserting an id mid-array shifts the
        // index of every later entry, while appending keeps earlier indices stable. For example,
        // attrIds01 has 19 entries, from 16843039 at index 0 to 2130903876 at index 18.
        attrIds01 = new int[]{16843039, 16843040, 16843840, 2130903113, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903133, 2130903134, 2130903135, 2130903495, 2130903794, 2130903796, 2130903797, 2130903800, 2130903873, 2130903876};
        attrIds02 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903196, 2130903197, 2130903200, 2130903201, 2130903203, 2130903204, 2130903205, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903218, 2130903219, 2130903220, 2130903222, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903411, 2130903507, 2130903520, 2130903524, 2130903854, 2130903873, 2130903876, 2130903883, 2130904021, 2130904036};
        attrIds03 = new int[]{2130903195, 2130903214, 2130903215, 2130903216, 2130903870, 2130903889, 2130903890};
        attrIds04 = new int[]{2130903232, 2130903235};
        attrIds05 = new int[]{2130903233, 2130903710, 2130903871};
        attrIds06 = new int[]{2130903125, 2130903126};
        // attrIds07 holds just the first entry of attrIds06, so index 0 names the same id in both
        // tables.
        attrIds07 = new int[]{2130903125};
        attrIds08 = new int[]{2130903569, 2130903662};
        attrIds09 = new int[]{16843017, 16843264, 2130903492};
        attrIds10 = new int[]{2130903106, 2130903107, 2130903108, 2130903109};
        attrIds11 = new int[]{16843296};
        attrIds12 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903113, 2130903114, 2130903327, 2130903397, 2130903519, 2130903521, 2130903522, 2130903523, 2130903525, 2130903526, 2130903854, 2130903873, 2130903876, 2130903923, 2130903924};
        attrIds13 = new int[]{2130903194, 2130903870, 2130903890};
        attrIds14 = new int[]{16843277, 2130903352, 2130903353, 2130903354, 2130903355, 2130903781, 2130903840, 2130904136, 2130904137, 2130904138};
        attrIds15 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903550, 2130903562, 2130903563, 2130903570, 2130903571, 2130903575};
        attrIds16 = new int[]{2130903169, 2130904108};
        // attrIds17 holds the same two ids as attrIds16 but is a separate array object, so
        // comparing the two with == gives false while Arrays.equals gives true.
        attrIds17 = new int[]{2130903169, 2130904108};
        // The pair 2130903873, 2130903876 also appears side by side, in this order, inside
        // attrIds01, attrIds02, attrIds12 and attrIds28.
        attrIds18 = new int[]{2130903873, 2130903876};
        attrIds19 = new int[]{16843958, 16844159, 2130903661};
        attrIds20 = new int[]{16842804, 16844159, 2130903661};
        attrIds21 = new int[]{2130903775, 2130903932, 2130904062};
        attrIds22 = new int[]{2130903710};
        attrIds23 = new int[]{2130903132};
        attrIds24 = new int[]{2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332};
        attrIds25 = new int[]{16843039, 2130903076, 2130903089, 2130903110, 2130903113, 2130903114, 2130903397, 2130903720};
        attrIds26 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903480, 2130903489, 2130903976, 2130904031};
        attrIds27 = new int[]{2130904026};
        // attrIds28 is the longest table, with 65 entries; its app-range ids come in contiguous
        // runs, such as 2130903146 through 2130903156, with gaps between the runs.
        attrIds28 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903421, 2130903502, 2130903503, 2130903504, 2130903505, 2130903510, 2130903511, 2130903512, 2130903513, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903817, 2130903818, 2130903819, 2130903826, 2130903827, 2130903828, 2130903873, 2130903876, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903936, 2130903937, 2130903938};
        attrIds29 = new int[]{16842804, 2130903409, 2130903410};
    }
}
