/*
 * An empty class with no members and no behavior.
 */
package com.ixnotia.dlna.client;

public class DataBindingTriggerClass {
}
