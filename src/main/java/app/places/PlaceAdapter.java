/*
 * Feeds a RecyclerView from an internal list of PlaceName rows and forwards row taps to a
 * PlaceListener. updatePlaces replaces the whole list and the selected id. insertPlace and
 * removePlace change one position and notify only that row, which lets a caller take a row out and
 * later put it back at the same index. Each holder inflates item_place, shows the icon only on the
 * row whose id equals selectedId, and reports menu taps with its current adapter position.
 */
package app.places;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nrs.sankarsana.vCal.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.binding.MenuItemBinding;

public final class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    @NotNull
    private final PlaceAdapter.PlaceListener listener;
    @NotNull
    private final List places = new ArrayList();
    /**
     * Id of the highlighted place. It starts at -1, so before updatePlaces runs no row shows the
     * icon unless a place has id -1.
     */
    private int selectedId;

    public PlaceAdapter(@NotNull PlaceAdapter.PlaceListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.selectedId = -1;
    }

    /**
     * These static accessors let the holder's static click handlers reach the adapter's private
     * fields.
     */
    public static final PlaceAdapter.PlaceListener getListener(PlaceAdapter adapter) {
        return adapter.listener;
    }

    public static final int getSelectedId(PlaceAdapter adapter) {
        return adapter.selectedId;
    }

    /**
     * position must lie in 0..size, or List.add throws before notify runs; for example, inserting
     * at 2 into a two-item list appends the place.
     */
    public final void insertPlace(int position, @NotNull PlaceName place) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.places.add(position, place);
        this.notifyItemInserted(position);
    }

    /**
     * The int overload of List.remove is chosen, so this removes by index, not by value; an index
     * outside the list throws before notify runs.
     */
    public final void removePlace(int position) {
        this.places.remove(position);
        this.notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NotNull PlaceAdapter.PlaceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((PlaceName) this.places.get(position));
    }

    @NotNull
    @Override
    public PlaceAdapter.PlaceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false to inflate keeps the row out of parent; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_place, parent, false);
        MenuItemBinding binding = MenuItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return new PlaceAdapter.PlaceViewHolder(binding);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to placeNames do not reach
     * the rows. notifyDataSetChanged redraws every row, which also moves the icon to the new
     * selection.
     */
    public final void updatePlaces(@NotNull List placeNames, int selectionId) {
        Intrinsics.checkNotNullParameter(placeNames, "places");
        this.selectedId = selectionId;
        this.places.clear();
        this.places.addAll(placeNames);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.places.size();
    }

    /**
     * Inner, not static, so bind can read the enclosing adapter's listener and selectedId.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final MenuItemBinding binding;

        public PlaceViewHolder(@NotNull MenuItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Runs on every rebind of a recycled holder. It therefore sets each view's text and
         * visibility and replaces both click listeners, so nothing from the previous item stays.
         */
        public final void bind(@NotNull final PlaceName item) {
            Intrinsics.checkNotNullParameter(item, "item");
            MenuItemBinding binding = this.binding;
            PlaceAdapter adapter = PlaceAdapter.this;
            View icon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            // INVISIBLE, so the icon's space stays in the layout.
            icon.setVisibility(item.getId() != PlaceAdapter.getSelectedId(adapter) ? View.INVISIBLE : View.VISIBLE);
            binding.nameView.setText(item.getName());
            binding.description.setText(item.getDescription());
            View description = binding.description;
            Intrinsics.checkNotNullExpressionValue(description, "description");
            int descriptionVisibility;
            // An empty description hides the view entirely (GONE) instead of leaving a blank
            // line.
            if (item.getDescription().length() > 0) {
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }

            description.setVisibility(descriptionVisibility);
            // Both lambdas capture this item, so a tap reports the place bound at that moment.
            binding.layout.setOnClickListener(view -> handleClick(adapter, item, view));
            binding.menuButton.setOnClickListener(view -> handleMenuClick(adapter, this, item, view));

        }

        private static final void handleClick(PlaceAdapter adapter, PlaceName item, View view) {
            PlaceAdapter.getListener(adapter).onPlaceClick(item);
        }

        /**
         * Reads getAdapterPosition at tap time instead of bind time, so the index counts inserts
         * and removals made since the bind. It returns RecyclerView.NO_POSITION (-1) while the
         * holder has no adapter position.
         */
        private static final void handleMenuClick(PlaceAdapter adapter, PlaceAdapter.PlaceViewHolder holder, PlaceName item, View view) {
            PlaceAdapter.getListener(adapter).onPlaceMenu(holder.getAdapterPosition(), item);
        }
    }

    /**
     * Implemented by PlacesFragment, which passes itself to the constructor.
     */
    public interface PlaceListener {
        void onPlaceClick(@NotNull PlaceName place);

        void onPlaceMenu(int position, @NotNull PlaceName place);
    }
}
