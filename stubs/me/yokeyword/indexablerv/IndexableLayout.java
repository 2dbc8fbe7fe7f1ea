package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Stand-in for IndexableRecyclerView's layout (not served by any registry): a list with the header
 * sections first, then the items grouped under the first letter of their index text (A to Z, "#"
 * for the rest), each group under a title row. The side letter bar and overlay are not shown.
 */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private IndexableAdapter<IndexableEntity> adapter;
    private final List<Object> rows = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> rowsAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                holder.itemView.setOnClickListener(v -> {
                    if (adapter.titleClickListener != null) {
                        adapter.titleClickListener.onItemClick(v, holder.getAdapterPosition(), (String) row);
                    }
                });
            } else {
                final IndexableEntity entity = (IndexableEntity) row;
                adapter.onBindContentViewHolder(holder, entity);
                holder.itemView.setOnClickListener(v -> {
                    if (adapter.contentClickListener != null) {
                        adapter.contentClickListener.onItemClick(v, adapter.getDatas().indexOf(entity),
                                holder.getAdapterPosition(), entity);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.attach(this);
        recyclerView.setAdapter(rowsAdapter);
        refresh();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        refresh();
    }

    public void setOverlayStyle_MaterialDesign(int color) {
    }

    public void setCompareMode(int mode) {
    }

    void refresh() {
        rows.clear();
        if (adapter == null) {
            return;
        }
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.indexTitle != null) {
                rows.add(header.indexTitle);
            }
            rows.addAll(header.datas);
        }
        TreeMap<String, List<IndexableEntity>> groups = new TreeMap<>((a, b) ->
                a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (IndexableEntity entity : adapter.getDatas()) {
            String text = entity.getFieldIndexBy();
            String letter = text == null || text.isEmpty() ? "#" : text.substring(0, 1).toUpperCase(Locale.ROOT);
            if (letter.charAt(0) < 'A' || letter.charAt(0) > 'Z') {
                letter = "#";
            }
            List<IndexableEntity> group = groups.get(letter);
            if (group == null) {
                groups.put(letter, group = new ArrayList<>());
            }
            group.add(entity);
        }
        for (String letter : groups.keySet()) {
            rows.add(letter);
            rows.addAll(groups.get(letter));
        }
        rowsAdapter.notifyDataSetChanged();
    }
}
