/*
 * Plain holder for one blog post: six string fields, all set together by the constructor, each
 * with its own getter and setter. Nothing is validated, so nulls are accepted. BlogFragment passes
 * empty strings when post_type or blog_image is absent from the reply.
 */
package com.caldarel.teenxapp.Fragments;

public class BlogModel {
    String created_at,post_type,blog_image,blog_text,post_id,title;

    /**
     * Every parameter is a String, so callers must keep this exact order. Swapped arguments
     * compile without error and end up in the wrong fields.
     */
    public BlogModel(String created_at, String post_type, String blog_image, String blog_text, String post_id, String title) {
        this.created_at = created_at;
        this.post_type = post_type;
        this.blog_image = blog_image;
        this.blog_text = blog_text;
        this.post_id = post_id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setBlog_image(String blog_image) {
        this.blog_image = blog_image;
    }

    public void setBlog_text(String blog_text) {
        this.blog_text = blog_text;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getBlog_text() {
        return blog_text;
    }

    public String getBlog_image() {
        return blog_image;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getCreated_at() {
        return created_at;
    }
}
