/*
 * Robolectric tests of the watermark overlay on MainActivity: the title and shown options it
 * lists, the grid dialog that picks a record type, and the option dialog with its text-input
 * dialog. Each test takes its activity from Screens.consented(true). Dialogs are found by fragment
 * tag after idling the main looper, and rendered strings are compared through Screens.texts.
 * RecordTypes.selected and the MEETING options are static and shared by every test. After each
 * test, restore() therefore puts back the selection, the first option's value and the second
 * option's shown flag, so later tests start from the default watermark.
 */
package com.evrinix.watermarkcamera;

import static com.evrinix.watermarkcamera.Screens.idle;
import static com.evrinix.watermarkcamera.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.record.RecordOption;
import app.record.RecordType;
import app.record.RecordTypes;

import com.evrinix.watermakeca.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The watermark shown, chosen and edited. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    private MainActivity activity;

    @After
    public void restore() {
        RecordTypes.selected = RecordType.MEETING;
        // Option 0 is the row whose input dialog is titled with the time, and option 1 is the row
        // the picker test toggles on; these are the two MEETING options the tests change.
        RecordOption time = (RecordOption) RecordType.MEETING.options.get(0);
        time.value = "";
        ((RecordOption) RecordType.MEETING.options.get(1)).shown = false;
    }

    /**
     * Idles first so pending fragment transactions commit before the lookup. findFragmentByTag
     * gives null once a dialog is dismissed, which the tests assert after closing one.
     */
    private DialogFragment dialog(String tag) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * requireView throws if the dialog has no view yet, so this is called only on a fragment
     * returned by dialog().
     */
    private RecyclerView list(DialogFragment dialog, int id) {
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void watermarkShowsTitleAndShownOptionsOnly() {
        activity = Screens.consented(true);
        // In the default MEETING watermark, option 1 is not shown, so only four of its labels
        // follow the title, each with an empty value.
        assertEquals(Arrays.asList("会议记录", "时间：", "地点：", "会议主题：", "与会人数："), texts(activity.binding.watermarkView));
    }

    @Test
    public void gridSelectsTypeAndMovesCover() {
        activity = Screens.consented(true);
        activity.binding.watermarkBtn.performClick();
        // Ending animatorUp at once gives its final state: the overlay is shifted down by exactly
        // its own height. The next check needs that height to be nonzero, or the equality would
        // prove nothing.
        activity.animatorUp.end();
        assertEquals(activity.binding.watermarkView.getHeight(), activity.binding.watermarkView.getTranslationY(), 0f);
        assertTrue(activity.binding.watermarkView.getHeight() > 0);
        DialogFragment grid = dialog("WatermarkDialog");
        RecyclerView tiles = list(grid, R.id.watermark_list);
        // There is one tile per record type. The selected tile shows its cover and the others hide
        // it, so tile 2 (CLOCK) starts with its cover gone.
        assertEquals(5, tiles.getChildCount());
        assertEquals(Arrays.asList("会议记录", "编辑"), texts(tiles.getChildAt(0)));
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.cover_ll).getVisibility());

        // Selecting CLOCK updates three things together: the static selection, the watermark title
        // and the covers, which move from tile 0 to tile 2.
        tiles.getChildAt(2).performClick();
        idle();
        assertEquals(RecordType.CLOCK, RecordTypes.selected);
        assertEquals("打卡记录", texts(activity.binding.watermarkView).get(0));
        assertEquals(View.GONE, tiles.getChildAt(0).findViewById(R.id.cover_ll).getVisibility());
        assertEquals(View.VISIBLE, tiles.getChildAt(2).findViewById(R.id.cover_ll).getVisibility());

        // The edit button opens the option dialog over the grid, and dismissing it leaves the grid
        // open.
        tiles.getChildAt(2).findViewById(R.id.edit_btn).performClick();
        assertTrue(dialog("EditDialog").isAdded());
        dialog("EditDialog").dismiss();
        idle();
        assertTrue(shadowOf(grid.getDialog()).isCancelableOnTouchOutside());
        // Closing the grid starts the slide-back animation and removes the grid fragment.
        grid.requireView().findViewById(R.id.close_button).performClick();
        assertTrue(activity.animatorDown.isStarted());
        assertNull(dialog("WatermarkDialog"));
    }

    @Test
    public void optionPickerTogglesAndEditsValues() {
        activity = Screens.consented(true);
        // Tapping the overlay itself opens the option dialog directly, without going through the
        // grid.
        activity.binding.watermarkView.performClick();
        DialogFragment picker = dialog("EditDialog");
        RecyclerView rows = list(picker, R.id.option_list);
        // The dialog has seven rows, hidden options included, while the overlay lists only four of
        // them.
        assertEquals(7, rows.getChildCount());
        View weather = rows.getChildAt(1).findViewById(R.id.toggle_iv);
        assertFalse(weather.isSelected());
        // Toggling an option on updates both the row's toggle and the overlay. The new label lands
        // at index 2, after the title and time, so the overlay keeps the option order.
        weather.performClick();
        idle();
        assertTrue(rows.getChildAt(1).findViewById(R.id.toggle_iv).isSelected());
        assertEquals("天气：", texts(activity.binding.watermarkView).get(2));

        rows.getChildAt(0).performClick();
        DialogFragment input = dialog("InputDialog");
        View view = input.requireView();
        EditText field = view.findViewById(R.id.input);
        assertEquals("时间", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("请输入时间", field.getHint().toString());
        assertTrue(field.hasFocus());
        // Empty input is refused with a toast, and the input dialog stays added.
        view.findViewById(R.id.confirm_button).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog("InputDialog").isAdded());

        // A confirmed value is appended to the label on the overlay and shown alone in the row.
        // For example, 09:00 becomes 时间：09:00 on the overlay and 09:00 in row 0.
        field.setText("09:00");
        view.findViewById(R.id.confirm_button).performClick();
        assertNull(dialog("InputDialog"));
        assertEquals("时间：09:00", texts(activity.binding.watermarkView).get(1));
        assertEquals("09:00", ((TextView) rows.getChildAt(0).findViewById(R.id.value_tv)).getText().toString());

        // Cancel closes the input dialog without saving, and done then closes the option dialog.
        rows.getChildAt(0).performClick();
        dialog("InputDialog").requireView().findViewById(R.id.cancel_button).performClick();
        assertNull(dialog("InputDialog"));
        picker.requireView().findViewById(R.id.done_button).performClick();
        assertNull(dialog("EditDialog"));
    }
}
