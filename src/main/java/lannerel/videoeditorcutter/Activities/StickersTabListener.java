/*
 * Drives the sticker picker's tab strip. Tabs 0 to 2 each show a built-in sticker set in the
 * activity's one shared recycler view, and tab 3 opens the system image chooser for a custom
 * sticker. Selecting a tab loads its set and marks it open. Tapping an open tab again collapses
 * the list, and tapping a collapsed one reloads it. The per-tab open flags on the activity carry
 * this toggle state between callbacks, and leaving a tab clears its flag, so the next visit starts
 * open.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lannerel.videoeditorcutter.Adapters.StickersAdapter;

class StickersTabListener implements TabLayout.OnTabSelectedListener {

    final StickersActivity activity;

    StickersTabListener(StickersActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the list for a tab that is tapped again. For example, selecting tab 1 sets
     * secondTabOpen to true, a second tap hides the list and clears the flag, and a third tap
     * rebuilds the adapter and shows the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                // The indicator turns #3b3b3b while the list is hidden and #5DBCD2 while it is
                // shown, so its color mirrors the open flag.
                if (activity.firstTabOpen) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.firstTabOpen = false;

                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));

                } else {

                    activity.firstTabOpen = true;

                    activity.recyclerView.setVisibility(View.VISIBLE);

                    // A fresh adapter is built over this tab's sticker array each time, because
                    // all three sets share the one recycler view.
                    RecyclerView.Adapter<StickersAdapter.StickerViewHolder> stickersAdapter =
                            new StickersAdapter(activity, activity.firstTabStickers);
                    activity.recyclerView.setAdapter(stickersAdapter);

                    stickersAdapter.notifyDataSetChanged();

                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                }
                break;
            case 1:
                if (activity.secondTabOpen) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.secondTabOpen = false;
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));

                } else {

                    activity.secondTabOpen = true;
                    activity.recyclerView.setVisibility(View.VISIBLE);

                    RecyclerView.Adapter<StickersAdapter.StickerViewHolder> stickersAdapter =
                            new StickersAdapter(activity, activity.secondTabStickers);
                    activity.recyclerView.setAdapter(stickersAdapter);

                    stickersAdapter.notifyDataSetChanged();

                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                }
                break;
            case 2:
                if (activity.thirdTabOpen) {
                    activity.thirdTabOpen = false;
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));

                } else {
                    activity.recyclerView.setVisibility(View.VISIBLE);

                    RecyclerView.Adapter<StickersAdapter.StickerViewHolder> stickersAdapter =
                            new StickersAdapter(activity, activity.thirdTabStickers);
                    activity.recyclerView.setAdapter(stickersAdapter);

                    stickersAdapter.notifyDataSetChanged();

                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                    activity.thirdTabOpen = true;

                }
                break;
            // Tapping the upload tab again reopens the chooser rather than toggling anything, so
            // another image can be picked. The list's visibility is left as it is.
            case 3:

                Intent intent = new Intent();

                intent.setType("image/*");

                intent.setAction(Intent.ACTION_GET_CONTENT);

                activity.startActivityForResult(Intent.createChooser(intent,
                        "Select Sticker"), 500);

        }
    }

    /**
     * For tabs 0 to 2 this always shows the chosen set and sets its open flag, so the first tap
     * opens a tab and only later taps on the same tab toggle it.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int position = tab.getPosition();

        switch (position) {

            case 0:

                RecyclerView.Adapter<StickersAdapter.StickerViewHolder> stickersAdapter =
                        new StickersAdapter(activity, activity.firstTabStickers);
                activity.recyclerView.setAdapter(stickersAdapter);

                stickersAdapter.notifyDataSetChanged();

                activity.tabLayout.
                        setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                activity.recyclerView.setVisibility(View.VISIBLE);

                activity.firstTabOpen = true;

                break;
            case 1:

                // This reuses the variable declared under case 0, because all cases of a Java
                // switch share one scope.
                stickersAdapter = new StickersAdapter(activity, activity.secondTabStickers);
                activity.recyclerView.setAdapter(stickersAdapter);

                stickersAdapter.notifyDataSetChanged();

                activity.tabLayout.
                        setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                activity.recyclerView.setVisibility(View.VISIBLE);

                activity.secondTabOpen = true;

                break;
            case 2:

                stickersAdapter = new StickersAdapter(activity, activity.thirdTabStickers);
                activity.recyclerView.setAdapter(stickersAdapter);

                stickersAdapter.notifyDataSetChanged();

                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));

                activity.recyclerView.setVisibility(View.VISIBLE);

                activity.thirdTabOpen = true;

                break;

            case 3:

                // INVISIBLE keeps the list's space in the layout while the chooser is up, unlike
                // the GONE used when a tab collapses.
                activity.recyclerView.setVisibility(View.INVISIBLE);

                Intent intent = new Intent();

                intent.setType("image/*");

                intent.setAction(Intent.ACTION_GET_CONTENT);

                activity.startActivityForResult(Intent.createChooser(intent,
                        "Select Sticker"), 500);
        }
    }

    /**
     * Clearing the flag means a return to the tab goes through onTabSelected, which opens it
     * again. Tab 3 has no flag, so it falls through untouched.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                activity.firstTabOpen = false;
                break;
            case 1:
                activity.secondTabOpen = false;
                break;
            case 2:
                activity.thirdTabOpen = false;
                break;
        }
    }
}
