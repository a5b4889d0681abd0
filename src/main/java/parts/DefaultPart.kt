/*
 * Concrete subclass with no body of its own, so it inherits everything from DefaultPartBase.
 */
package parts

class DefaultPart : DefaultPartBase()
