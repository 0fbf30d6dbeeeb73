package com.notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test Class
 */

public class Test {


    public static void main(String[] args) {

        List<String> a = new ArrayList<>(Arrays.asList("Dog", "Cat", "Human"));
        List<String> b = new ArrayList<>(Arrays.asList("Human", "Dog", "Whale", "rabbit", "Cow"));


        Test test = new Test();
        // Prints [Dog, Human]. The result follows the order of a, not b.
        System.out.println(test.intersection(a, b));

    }

    /**
     * Works for any element type. Duplicates in a are kept, and matching uses equals.
     */
    public <T> List<T> intersection(List<T> a, List<T> b) {

        List<T> result = new ArrayList<>();
        for (T s : a) {

            if (b.contains(s))
                result.add(s);


        }

        return result;
    }
}
