/*
 * Empty public class with no fields, constructors or methods.
 */
package com.bralemex.compassionuk;

public class DataBindingTriggerClass {
}
