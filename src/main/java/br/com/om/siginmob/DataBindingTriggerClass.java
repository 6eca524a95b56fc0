/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package br.com.om.siginmob;

public class DataBindingTriggerClass {
}
