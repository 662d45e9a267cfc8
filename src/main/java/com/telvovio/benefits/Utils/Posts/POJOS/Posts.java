package com.telvovio.benefits.Utils.Posts.POJOS;

/**
 * A single post as named by Interfaces.SinglePostCallback2; no members are used.
 */
public class Posts {
}
