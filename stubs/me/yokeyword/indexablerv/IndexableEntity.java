package me.yokeyword.indexablerv;

/** Stand-in for IndexableRecyclerView's item: the text that its index letter comes from. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
