package me.yokeyword.indexablerv;

import java.util.List;

/** Stand-in for IndexableRecyclerView's header section drawn by the main adapter (see IndexableHeaderAdapter). */
public class SimpleHeaderAdapter<T extends IndexableEntity> extends IndexableHeaderAdapter<T> {
    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }
}
