/*
 * Lists the five record kinds, each tying a display title to a thumbnail drawable, a tag layout
 * and the ordered fields that tag carries. Every field is built through RecordOption's flag mask.
 * The option lists are created once per constant when the enum loads.
 */
package app.record;

import com.evrinix.watermakeca.R;

import java.util.List;

import util.ListFactory;

public enum RecordType {

    /**
     * Flag 11 makes a field editable, shown and initially empty; flag 9 makes it editable and
     * empty but hidden. Here time, location, topic and attendee count start shown.
     */
    MEETING(
        "会议记录",
        R.drawable.ic_thumb_meeting,
        R.layout.tag_meeting,
        ListFactory.listOf(new RecordOption[]{
            new RecordOption("时间：", 11),
            new RecordOption("天气：", 9),
            new RecordOption("地点：", 11),
            new RecordOption("会议主题：", 11),
            new RecordOption("与会人数：", 11),
            new RecordOption("与会人员：", 9),
            new RecordOption("备注：", 9),
        })
    ), PROJECT(
        "工程记录",
        R.drawable.ic_thumb_project,
        R.layout.tag_project,
        ListFactory.listOf(new RecordOption[]{
            new RecordOption("时间：", 11),
            new RecordOption("天气：", 9),
            new RecordOption("地点：", 11),
            new RecordOption("项目名称：", 11),
            new RecordOption("施工单位：", 11),
            new RecordOption("施工区域：", 9),
            new RecordOption("施工内容：", 9),
            new RecordOption("备注：", 9),
        })
    ), CLOCK(
        "打卡记录",
        R.drawable.ic_thumb_clock,
        R.layout.tag_clock,
        ListFactory.listOf(new RecordOption[]{
            new RecordOption("时间：", 11),
            new RecordOption("天气：", 11),
            new RecordOption("地点：", 11),
            new RecordOption("备注：", 9),
        })
    ), PROPERTY(
        "物业记录",
        R.drawable.ic_thumb_property,
        R.layout.tag_property,
        ListFactory.listOf(new RecordOption[]{
            new RecordOption("时间：", 11),
            new RecordOption("天气：", 9),
            new RecordOption("地点：", 11),
            new RecordOption("标题：", 11),
            new RecordOption("工作内容：", 11),
            new RecordOption("工作区域：", 9),
            new RecordOption("负责人：", 9),
            new RecordOption("备注：", 9),
        })
    ),  ON_DUTY(
        "执勤记录",
        R.drawable.ic_thumb_on_duty,
        R.layout.tag_on_duty,
        ListFactory.listOf(new RecordOption[]{
            new RecordOption("时间：", 11),
            new RecordOption("天气：", 9),
            new RecordOption("地点：", 11),
            new RecordOption("标题：", 11),
            new RecordOption("执勤内容：", 11),
            new RecordOption("负责人：", 9),
            new RecordOption("备注：", 9),
        })
    );

    public final String title;
    public final int iconRes;
    public final int layoutRes;
    /**
     * Each enum constant is a single instance, so its RecordOption objects are shared; changing an
     * option's shown or value affects every later use of that type.
     */
    public final List options;

    RecordType(String title, int iconRes, int layoutRes, List options) {
        this.title = title;
        this.iconRes = iconRes;
        this.layoutRes = layoutRes;
        this.options = options;
    }
}
