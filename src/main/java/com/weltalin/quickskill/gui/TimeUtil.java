/*
 * Sorting and time-formatting helpers. sort runs a top-down merge sort over the inclusive index
 * range start..end and uses a scratch array the size of the input. formatTime formats epoch
 * milliseconds with a SimpleDateFormat pattern. formatDuration turns milliseconds into a rounded
 * count of hours or days, with suffixes from the main config.
 */
package com.weltalin.quickskill.gui;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class TimeUtil {
	/**
	 * first and end are inclusive; a range of one element or fewer is already sorted.
	 */
	private static <T> void mergeSort(T[] sourceArray, T[] temp, int first, int end,Comparator<T> cmp){
		if(first >= end) return;
		// For first 0 and end 4, mid is 2, giving halves 0..2 and 3..4.
		int mid = (first+end)/2;
		mergeSort(sourceArray, temp, first, mid,cmp);
		mergeSort(sourceArray, temp, mid+1, end,cmp);
		merge(sourceArray, temp, first, mid, end,cmp);
	}
	private static <T> void merge(T[] sourceArray,T[] temp,int first,int mid,int end,Comparator<T> cmp){
		int firstIndex = first;
		int n = end - first + 1;
		int secondFirst = mid+1;
		int j=0;
		while(first<=mid&&secondFirst<=end){
			// Taking the left element on ties keeps equal elements in their input order, so the
			// sort is stable.
			if(cmp.compare(sourceArray[first], sourceArray[secondFirst])<=0){
				temp[j++] = sourceArray[first++];
			}else{
				temp[j++] = sourceArray[secondFirst++];
			}
		}
		while(first<=mid){
			temp[j++] = sourceArray[first++];
		}
		while(secondFirst<=end){
			temp[j++] = sourceArray[secondFirst++];
		}
		// temp is filled from index 0 on each merge, and its n entries are then copied back over
		// first..end.
		for(int i=0;i<n;i++){
			sourceArray[firstIndex++] = temp[i];
		}
	}
	public static void sortIntegers(Integer[] array,int start,int end){
		sort(array, start, end, new Comparator<Integer>() {
			@Override
			public int compare(Integer o1, Integer o2) {
				return o1.compareTo(o2);
			}
		});
	}
	public static <T> void sort(T[] array,int start,int end,Comparator<T> cmp){
		// The copy serves only as scratch space, large enough for any range.
		T[] copyOf = Arrays.copyOf(array, array.length);
		mergeSort(array, copyOf, start, end, cmp);
	}
	public static String formatTime(long time,String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(time);
	}
	public static String formatTime(long time){
		// The pattern comes from the time-format key of the email config, with yyyy-MM-dd HH:mm:ss
		// as the fallback.
		return formatTime(time,ConfigManager.getConfig("email").getString("time-format","yyyy-MM-dd HH:mm:ss"));
	}
	public static String formatDuration(long time){
		long hour = 1000*3600;
		String hourStr = ConfigManager.getMainConfig().getString("base.time.hour", "小时");
		// Rounds to the nearest hour: 5,400,000 ms is 1.5 hours and becomes 2.
		long hours = Math.round((double)time/hour);
		if(hours<24){
			return hours+hourStr;
		}else{
			// From 24 hours up, days are rounded too: 36 hours gives 1.5 and becomes 2 days.
			long day = Math.round(hours/24d);
			String dayStr = ConfigManager.getMainConfig().getString("base.time.day", "天");
			return day+dayStr;
		}
	}
}
