/*
 * Lists six article-group keys. Each holds a fixed string, such as "multiplePosts_hot5", used
 * wherever the string form is needed.
 */
package com.ixritix.ps.enums

enum class HotArticlesGroup(val hotArticleGroup: String) {
    MultiplePosts("multiplePosts"),
    MultiplePostsHot5("multiplePosts_hot5"),
    MultiplePostsRecom3("multiplePosts_recom3"),
    MultiplePostsRecom5("multiplePosts_recom5"),
    MultiplePostsRecom10("multiplePosts_recom10"),
    MultiplePostsHot10("multiplePosts_hot10")
}
