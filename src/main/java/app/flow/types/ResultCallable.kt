package app.flow.types

/** Something that yields a result of type R when called. */
interface ResultCallable<out R>

/** A result read as a property value. */
interface ResultProperty<out V> : ResultCallable<V>
