/*
 * A List that passes reads to a wrapped delegate list and rejects the basic write methods by
 * throwing IllegalArgumentException with "Unable to write". It extends ArrayList for the type
 * only, so its own inherited storage stays empty and each overridden read method goes to the
 * delegate. retainAll, replaceAll, removeIf and sort are also passed on and act on the delegate's
 * contents.
 */
package com.weltalin.quickskill.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class UnmodifiableList<E> extends ArrayList<E> {
    /**
     * checkArgument throws when its condition is true, so passing true throws on every call.
     */
    private final void throwUnsupported(){
    	Preconditions.checkArgument(true, "Unable to write");
    }
	
	private static final long serialVersionUID = 1L;
	private final List<E> delegate;
	/**
	 * The list is kept by reference; CollectionFactory.wrapUnmodifiable passes in a fresh copy.
	 */
	public UnmodifiableList(List<E> delegate){this.delegate=delegate;}

	public void forEach(Consumer<? super E> action) {
		delegate.forEach(action);
	}
	public int size() {
		return delegate.size();
	}
	public boolean isEmpty() {
		return delegate.isEmpty();
	}
	public boolean contains(Object object) {
		return delegate.contains(object);
	}
	public Iterator<E> iterator() {
		return delegate.iterator();
	}
	public Object[] toArray() {
		return delegate.toArray();
	}
	public <T> T[] toArray(T[] array) {
		return delegate.toArray(array);
	}
	public boolean containsAll(Collection<?> collection) {
		return delegate.containsAll(collection);
	}
	public boolean retainAll(Collection<?> collection) {
		return delegate.retainAll(collection);
	}
	public void replaceAll(UnaryOperator<E> operator) {
		delegate.replaceAll(operator);
	}
	public boolean removeIf(Predicate<? super E> filter) {
		return delegate.removeIf(filter);
	}
	public void sort(Comparator<? super E> comparator) {
		delegate.sort(comparator);
	}
	public boolean equals(Object object) {
		return delegate.equals(object);
	}
	public int hashCode() {
		return delegate.hashCode();
	}
	public E get(int index) {
		return delegate.get(index);
	}
	public Stream<E> stream() {
		return delegate.stream();
	}
	public Stream<E> parallelStream() {
		return delegate.parallelStream();
	}
	public int indexOf(Object object) {
		return delegate.indexOf(object);
	}
	public int lastIndexOf(Object object) {
		return delegate.lastIndexOf(object);
	}
	public ListIterator<E> listIterator() {
		return delegate.listIterator();
	}
	public ListIterator<E> listIterator(int index) {
		return delegate.listIterator(index);
	}
	public List<E> subList(int fromIndex, int toIndex) {
		return delegate.subList(fromIndex, toIndex);
	}
	public Spliterator<E> spliterator() {
		return delegate.spliterator();
	}
	public boolean add(E element) {
		// Throws before returning, so the return statements in the write methods are never
		// reached.
		throwUnsupported();
		return false;
	}
	public boolean remove(Object object) {
		throwUnsupported();
		return false;
	}
	public boolean addAll(Collection<? extends E> collection) {
		throwUnsupported();
		return false;
	}
	public boolean addAll(int index, Collection<? extends E> collection) {
		throwUnsupported();
		return false;
	}
	public boolean removeAll(Collection<?> collection) {
		throwUnsupported();
		return false;
	}
	public void clear() {
		throwUnsupported();
	}
	public E set(int index, E element) {
		throwUnsupported();
		return element;
	}
	public void add(int index, E element) {
		throwUnsupported();
	}
	public E remove(int index) {
		throwUnsupported();
		return null;
	}
	
}
