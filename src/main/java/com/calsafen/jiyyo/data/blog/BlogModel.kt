package com.calsafen.jiyyo.data.blog

/**
 * One post of the Firestore "blogs" collection, as the blog list shows it. The defaults give the
 * no-argument constructor that Firestore's toObject needs.
 */
data class BlogModel(
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null
)
