/*
 * Request body filled only through setters, with no getters; the nested Search's buildSearch
 * stores the keyword and returns itself for inline use.
 */
package com.model;

/**
 * Body of the pool search: {search:{keyword}, page_no, page_size}.
 */
public class SearchParams {
    private Search search;
    /**
     * Both paging fields stay 0 unless their setters are called.
     */
    private int page_no;
    private int page_size;

    public void setSearch(Search search) {
        this.search = search;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public static class Search {
        //关键字（序号、单号、收货人）
        private String keyword;

        public Search buildSearch(String keyword) {
            this.keyword = keyword;
            return this;
        }
    }
}
