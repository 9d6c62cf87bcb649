package com.efercro.aumilabel.bean;

/**
 * A feedback entry; FeedBackActivity only declares a field of this type.
 */
public class Feedback {
}
