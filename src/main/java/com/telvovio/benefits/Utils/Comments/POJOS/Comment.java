package com.telvovio.benefits.Utils.Comments.POJOS;

/**
 * A post comment as named by Interfaces.CommentsCallBack; no members are used.
 */
public class Comment {
}
