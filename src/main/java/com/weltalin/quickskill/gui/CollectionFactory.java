/*
 * Static factories that create an empty collection, or copy an existing one into a new collection
 * of a fixed implementation, and return only the Map, List or Set interface. Copies are shallow:
 * the new collection has its own storage but shares the element objects. wrapUnmodifiable returns
 * an UnmodifiableList built over a private copy of its input.
 */
package com.weltalin.quickskill.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class CollectionFactory {
	public static <K, V> Map<K, V> newHashMap() {
		return new HashMap<K, V>();
	}
	public static <K, V> Map<K, V> copyHashMap(Map<K, V> map){
		return new HashMap<K,V>(map);
	}
	/**
	 * Keeps entries in insertion order, unlike the HashMap variants.
	 */
	public static <K, V> Map<K, V> newLinkedHashMap(){
		return new LinkedHashMap<K, V>();
	}
	public static <K, V> Map<K, V> copyLinkedHashMap(Map<K, V> map){
		return new LinkedHashMap<K,V>(map);
	}
	public static <K, V> Map<K, V> newConcurrentMap(){
		return new ConcurrentHashMap<K, V>();
	}
	/**
	 * ConcurrentHashMap rejects null keys and values, so copying a map that holds a null throws
	 * NullPointerException.
	 */
	public static <K, V> Map<K, V> copyConcurrentMap(Map<K, V> map){
		return new ConcurrentHashMap<K,V>(map);
	}
	public static <T> List<T> newArrayList(){
		return new ArrayList<T>();
	}
	public static <T> Set<T> newHashSet(){
		return new HashSet<T>();
	}
	public static <T> Set<T> copyHashSet(Collection<T> options){
		return new HashSet<T>(options);
	}
	public static <T> List<T> newList(){
		return new ArrayList<T>();
	}
	public static <T> List<T> copyList(Collection<T> options){
		return new ArrayList<T>(options);
	}
    /**
     * The source is copied first, so later changes to it do not show through the wrapper; add,
     * remove, set and clear on the result throw IllegalArgumentException.
     */
    public static <T> List<T> wrapUnmodifiable(Collection<T> options){
        return new UnmodifiableList<T>(new ArrayList<T>(options));
    }
	public static <T> List<T> copyArrayList(Collection<T> options){
		return new ArrayList<T>(options);
	}
	/**
	 * Vector's methods are synchronized, unlike those of the ArrayList variants.
	 */
	public static <T> List<T> newVector(){
		return new Vector<T>();
	}
	public static <T> List<T> copyVector(Collection<T> options){
		return new Vector<T>(options);
	}
}
