/*
 * Backs a ListView of routers from two lists: routers, the full list, and shown, what the rows
 * display. Both start as the same list. WifiListFilter builds a new list from routers and
 * publishResults swaps it into shown. Each filter therefore searches the full list, not the last
 * result, and positions and ids refer to shown.
 */
package wifi.router.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the router list: the router's name, then its address, user name and password. Shows the
 * entries that the last WifiListFilter kept, all of them at first.
 */
public class WifiListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<WifiRouterInfo> routers;
    public ArrayList<WifiRouterInfo> shown;

    public WifiListAdapter(Context context, ArrayList<WifiRouterInfo> routers) {
        this.context = context;
        this.routers = routers;
        this.shown = routers;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the filter changes shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // convertView is reused when given, so the layout is inflated only for new rows.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        WifiRouterInfo router = shown.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(router.name);
        ((TextView) row.findViewById(android.R.id.text2)).setText("IP: " + router.address
                + "\nUsername: " + router.username + "\nPassword: " + router.password);
        return row;
    }

    /**
     * Keeps the routers whose name contains the typed text, ignoring case; empty text keeps all.
     */
    public class WifiListFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint becomes empty text, and every name contains "", so all routers are
            // kept.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            ArrayList<WifiRouterInfo> kept = new ArrayList<>();
            for (WifiRouterInfo router : routers) {
                // Locale.ROOT makes the case folding the same under every device locale; typing
                // "lin" keeps a router named "MyLink".
                if (router.name.toLowerCase(Locale.ROOT).contains(text)) {
                    kept.add(router);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // shown changes only here.
            shown = (ArrayList<WifiRouterInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
