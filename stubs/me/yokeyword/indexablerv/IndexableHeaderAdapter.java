package me.yokeyword.indexablerv;

import java.util.List;

/** Stand-in for IndexableRecyclerView's header section: items of the main adapter's kind shown under their own title first. */
public abstract class IndexableHeaderAdapter<T extends IndexableEntity> {
    final String indexTitle;
    final List<T> datas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.indexTitle = indexTitle;
        this.datas = datas;
    }
}
