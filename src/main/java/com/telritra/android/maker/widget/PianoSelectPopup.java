/*
 * Shows a non-focusable popup holding a five-column grid of IconGroup items picked from a master
 * list, with a clean button that empties the grid and a save button that hands the current items
 * to a SaveListener. The constructor sizes the window from the display and picks the initial
 * groups before it builds the views, so selectedGroups is filled before initViews gives it to the
 * adapter. Later additions go through addGroup, and save reports whatever the adapter holds at
 * that moment. The Context must be an Activity because it is cast for the display and for the
 * anchor view.
 */
package com.telritra.android.maker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.RightIconFreeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class PianoSelectPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private TextView cleanButton;
    private TextView saveButton;
    private RecyclerView recyclerView;
    private RightIconFreeSelectAdapter adapter;
    private Context context;
    private SaveListener listener;
    List<IconGroup> selectedGroups = new ArrayList<>();


    public PianoSelectPopup(@NonNull Context context, List<IconGroup> dataList, List<String> groupIds) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_play_piano, null);
        // Integer arithmetic on the display size: on a 1920×1080 landscape display the popup is
        // 1080*2/5 = 432 pixels tall and 1920/2 = 960 wide.
        this.setHeight(((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight() * 2 / 5);
        this.setWidth(((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth() / 2);
        this.setContentView(contentView);
        this.setTouchable(true);
        // Not focusable, so the popup does not take key focus from the window beneath it.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // Forwards every touch to the content view and consumes it once forwarded; otherwise the
        // return value consumes the event only when focusable and not outside-touchable.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOutsideTouchable()) {
                    View content = getContentView();
                    if (content != null) {
                        content.dispatchTouchEvent(event);
                        return true;
                    }
                }
                return (isFocusable() && !isOutsideTouchable());
            }
        });
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Order follows groupIds, not dataList; a repeated id, or several groups sharing one id,
        // adds a group more than once, and ids with no match are skipped.
        for (String groupId : groupIds) {
            for (IconGroup iconGroup : dataList) {
                if (groupId.equals(iconGroup.getId())) {
                    selectedGroups.add(iconGroup);
                }
            }
        }
        initViews(contentView);
        bindListeners();
    }


    private void bindListeners() {
        cleanButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        setOnDismissListener(this);
    }

    private void initViews(View contentView) {
        cleanButton = (TextView) contentView.findViewById(R.id.btn_clean);
        saveButton = (TextView) contentView.findViewById(R.id.btn_save);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle_view);
        adapter = new RightIconFreeSelectAdapter(context, selectedGroups);
        // Five spans with orientation 1, which is RecyclerView.VERTICAL, not reversed.
        GridLayoutManager manager = new GridLayoutManager(context, 5, 1, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void addGroup(IconGroup group) {
        adapter.addGroup(group);
        // Scrolls to the last adapter position so the newly added group comes into view.
        recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Centered on the Activity's decor view and raised by 50 pixels through the negative y
        // offset.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, -50);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons act only once a listener is set, including clean, which never calls the
        // listener.
        if(listener!=null){
            int id = v.getId();
            if (id == R.id.btn_clean) {
                adapter.clearGroups();
            } else if (id == R.id.btn_save) {
                listener.onSave(adapter.getData());
            }

        }
    }

    public interface SaveListener{
        void onSave(List<IconGroup> groups);
    }

}
