/*
 * Declares an empty class with no members or behavior.
 */
package sfc

class EmptyStubTwo
