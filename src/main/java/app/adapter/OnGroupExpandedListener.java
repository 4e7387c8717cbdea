/*
 * IndicatorExpandableAdapter calls this with the group position each time a group is expanded.
 */
package app.adapter;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
