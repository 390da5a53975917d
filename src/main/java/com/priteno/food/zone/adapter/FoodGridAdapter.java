/*
 * Shows Food items as rows built from item_food, with the name, a duration, an HTML-rendered dreja
 * text and a photo. The constructor keeps the caller's list as both the full and the displayed
 * list. The filter matches the query against each food's own name or its category's name, then
 * swaps in the result and redraws. Each bind may start a slide-in animation for positions beyond
 * the furthest one animated so far, and attaches a click handler that forwards the food and its
 * position.
 */
package com.priteno.food.zone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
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
import com.priteno.food.zone.model.Food;
import com.priteno.food.zone.setting.MyBaseClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoodGridAdapter extends RecyclerView.Adapter<FoodGridAdapter.ViewHolder> implements Filterable {

	String myFColor;
	int myFSize;
	String myFStyle;
	Typeface font1;
	TextView tquote,tquote2,tquote3,duration;

	public interface OnItemClickListener {
		void onItemClick(View view, Food obj, int pos);
	}

	private OnItemClickListener mOnItemClickListener;
	/**
	 * original_items is searched by the filter and never modified. filtered_items drives
	 * getItemCount and binding. Both refer to the caller's list until the first filter result
	 * replaces filtered_items.
	 */
	private List<Food> original_items = new ArrayList<Food>();
	private List<Food> filtered_items = new ArrayList<Food>();
	private ItemFilter mFilter = new ItemFilter();
	private int lastPosition = -1;
	private Context ctx;


	public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
		this.mOnItemClickListener = mItemClickListener;
	}

	// Provide a suitable constructor (depends on the kind of dataset)
	public FoodGridAdapter(Context ctx, List<Food> items) {
		this.ctx = ctx;
		original_items = items;
		filtered_items = items;
	}

	@Override
	public FoodGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_food, parent, false);
		ViewHolder vh = new ViewHolder(v);

		// Font and colour are applied to the three text views once per created holder, not per
		// bind. Font_Style must name a font asset, and Font_Color must be a colour string
		// Color.parseColor accepts, for example "#212121". Both are read with a null default.
		myFStyle = MyBaseClass.preferences_base.getString("Font_Style", null);
		font1 = Typeface.createFromAsset(v.getContext().getAssets(),
				myFStyle);
		vh.name.setTypeface(font1);
		vh.dreja.setTypeface(font1);
		vh.duration.setTypeface(font1);

		myFColor = MyBaseClass.preferences_base.getString("Font_Color", null);
		int c = Color.parseColor(myFColor);
		vh.name.setTextColor(c);
		vh.dreja.setTextColor(c);
		vh.duration.setTextColor(c);

		return vh;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView name;
		public TextView dreja;
		public ImageView image;
		public TextView duration;
		public MaterialRippleLayout lyt_parent;

		public ViewHolder(View v) {
			super(v);
			// The name text lives under the view id name2 and dreja under rang in item_food,
			// unlike the category layout.
			name =  v.findViewById(R.id.name2);
			dreja =  v.findViewById(R.id.rang);
			duration =  v.findViewById(R.id.duration);
			image =  v.findViewById(R.id.image);
			lyt_parent =  v.findViewById(R.id.lyt_parent);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		final Food p = filtered_items.get(position);
		viewHolder.name.setText(p.getName());
		viewHolder.duration.setText(p.getDuration());
		viewHolder.dreja.setText(p.getDreja());
		// Parses dreja as HTML, so tags such as <b> render as formatting instead of showing as
		// literal text. This final setText is what the row displays.
		viewHolder.dreja.setText(Html.fromHtml(p.getDreja()));
		Picasso.with(ctx)
				.load(p.getPhoto())
				.into(viewHolder.image);

		// Only positions greater than the furthest one already animated slide in, as worked
		// through in setAnimation.
		setAnimation(viewHolder.lyt_parent, position);

		viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					// The position is the bind-time index into filtered_items, captured by the
					// listener created in this bind.
					mOnItemClickListener.onItemClick(v, p, position);
				}
			}
		});
	}

	/**
	 * lastPosition starts at -1 and only grows. With rows 0 to 5 bound, lastPosition is 5, so
	 * rebinding row 3 while scrolling back does not animate, while row 6 animates and raises it to
	 * 6. It is not reset by filtering, so after a filter, rows at positions up to the old maximum
	 * appear without animation.
	 */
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
		// The id is the row position, so after filtering the same id can belong to a different
		// food.
		return position;
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	private class ItemFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			String filterString = constraint.toString().toLowerCase();

			FilterResults results = new FilterResults();

			final List<Food> list = original_items;

			int count = list.size();
			final List<Food> nlist = new ArrayList<Food>(count);

			for (int i = 0; i < count; i++) {
				String filterableString0 = list.get(i).getName();
				// Each food must carry a category with a non-null name; Constant always attaches
				// one. Because either name can match, the query "dess" keeps a food named
				// "Brownie" if its category name contains "Dessert".
				String filterableString1 = list.get(i).getCategory().getName();
				if (filterableString0.toLowerCase().contains(filterString) ||
						filterableString1.toLowerCase().contains(filterString)) {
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
			// Runs on the UI thread with the list built in performFiltering, then redraws every
			// row.
			filtered_items = (List<Food>) results.values;
			notifyDataSetChanged();
		}

	}
}
