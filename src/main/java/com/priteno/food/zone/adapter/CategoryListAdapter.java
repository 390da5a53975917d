/*
 * Shows a list of Category items as rows built from item_category, and narrows that list by a
 * case-insensitive substring of each category's name. The constructor stores the caller's list as
 * both the full list and the displayed list. The filter always searches the full list and swaps in
 * a new displayed list, then redraws every row. Font and text colour come from shared preferences
 * when each holder is created. A row click passes the bound category and its position in the
 * displayed list to the registered listener.
 */
package com.priteno.food.zone.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.priteno.food.zone.R;
import com.priteno.food.zone.model.Category;
import com.priteno.food.zone.setting.MyBaseClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> implements Filterable {

	public interface OnItemClickListener {
		void onItemClick(View view, Category obj, int pos);
	}

	/**
	 * Null until setOnItemClickListener is called, and row clicks do nothing while it is null.
	 */
	private OnItemClickListener mOnItemClickListener;
	/**
	 * original_items is the full source that filtering searches, and filtered_items is what the
	 * RecyclerView shows. After the constructor both refer to the caller's list object. Filtering
	 * replaces filtered_items with a new list and never changes original_items.
	 */
	private List<Category> original_items = new ArrayList<Category>();
	private List<Category> filtered_items = new ArrayList<Category>();
	/**
	 * One filter instance is created with the adapter, and getFilter returns it on every call.
	 */
	private ItemFilter mFilter = new ItemFilter();
	private int lastPosition = -1;
	private Context ctx;

	String myFColor;
	int myFSize;
	String myFStyle;
	Typeface font1;
	TextView tquote,tquote2,tquote3;

	public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
		this.mOnItemClickListener = mItemClickListener;
	}

	// Provide a suitable constructor (depends on the kind of dataset)
	public CategoryListAdapter(Activity ctx, List<Category> items) {
		this.ctx = ctx;
		original_items = items;
		filtered_items = items;
	}

	@Override
	public CategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_category, parent, false);
		ViewHolder vh = new ViewHolder(v);

		// Typeface and colour are read once per created holder rather than on every bind, so a
		// preference change only reaches holders created after it. Font_Style must name a font
		// file in assets, and Font_Color must be a string Color.parseColor accepts, such as
		// "#FF5722". Both are read with a null default.
		myFStyle = MyBaseClass.preferences_base.getString("Font_Style", null);
		font1 = Typeface.createFromAsset(v.getContext().getAssets(),
				myFStyle);
		vh.name.setTypeface(font1);
		vh.jmara.setTypeface(font1);

		myFColor = MyBaseClass.preferences_base.getString("Font_Color", null);
		int c = Color.parseColor(myFColor);
		vh.name.setTextColor(c);
		vh.jmara.setTextColor(c);

		return vh;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView name;
		public TextView jmara;
		public ImageView image;
		public ImageView icon;
		public MaterialRippleLayout lyt_parent;

		public ViewHolder(View v) {
			super(v);
			name =  v.findViewById(R.id.name);
			jmara =  v.findViewById(R.id.jmara);
			image =  v.findViewById(R.id.image);
			icon =  v.findViewById(R.id.icon);
			lyt_parent =  v.findViewById(R.id.lyt_parent);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		// The position indexes filtered_items, so rows always follow the latest filter result
		// rather than the full list.
		final Category c = filtered_items.get(position);
		viewHolder.name.setText(c.getName());
		viewHolder.jmara.setText(c.getJmara());
		Picasso.with(ctx)
				.load(c.getPhoto())
				.into(viewHolder.image);

		Picasso.with(ctx)
				.load(c.getIcon())
				.into(viewHolder.icon);

		// A new listener is attached on every bind and captures this bind's category and position.
		// The reported position is therefore an index into filtered_items as it stood at bind
		// time. The listener field is read at click time, so a listener set after binding still
		// receives clicks.
		viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, c, position);
				}
			}
		});
	}

	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_bottom);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	@Override
	public int getItemCount() {
		return filtered_items.size();
	}

	@Override
	public long getItemId(int position) {
		// Uses the category's own id rather than the row position. Constant builds these ids from
		// the resource array index, so they are 0, 1, 2 and so on.
		return filtered_items.get(position).getId();
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	private class ItemFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			// Matching is a case-insensitive substring test: "sou" matches "Soup". An empty
			// constraint is contained in every name, so it brings back the whole list.
			String filterString = constraint.toString().toLowerCase();

			FilterResults results = new FilterResults();

			// The search always starts from the full list, so shortening a query brings back rows
			// that a longer query had removed.
			final List<Category> list = original_items;

			int count = list.size();
			final List<Category> nlist = new ArrayList<Category>(count);

			for (int i = 0; i < count; i++) {
				String filterableString = list.get(i).getName();
				if (filterableString.toLowerCase().contains(filterString)) {
					nlist.add(list.get(i));
				}
			}

			results.values = nlist;
			results.count = nlist.size();

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// publishResults runs on the UI thread after performFiltering finishes. It replaces
			// the displayed list and redraws all rows, since the positions can change arbitrarily.
			filtered_items = (List<Category>) results.values;
			notifyDataSetChanged();
		}

	}
}
