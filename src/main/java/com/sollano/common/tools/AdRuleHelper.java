/*
 * Chooses an ad interval at random, weighted by each rule's ruleWeight: randomIndex draws in [0,
 * sum) and walks prefix sums to an index, and getAdRule returns that rule's adInterval. Any
 * exception, such as the one from an empty list, yields 0.
 */
package com.sollano.common.tools;

import com.obleza.db.entity.AdRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdRuleHelper {

    public static int getAdRule(ArrayList<AdRule> adRules){
        try {
            ArrayList<Integer> integers = new ArrayList<>();
            int length = adRules.size();
            for (int i=0;i<length;i++){
                integers.add(adRules.get(i).ruleWeight);
            }
            int index = randomIndex(integers);
            return adRules.get(index).adInterval;
        }catch (Exception e){
            e.printStackTrace();
        }

        return  0;
    }

    //按照权重随机
    public static int randomIndex(List<Integer> weightList) {
        int s = 0;
        int sum;
        Random rand = new Random();
        rand.setSeed(System.nanoTime());
        for (int item : weightList) {
            s = s + item;
        }
        if (s == 0) {
            sum = 1;
        } else {
            sum = s;
        }
        int index = rand.nextInt(sum); //[0,sum)
        int k = 0;
        // With weights [2, 3] the draw is 0–4: draws 0–1 give index 0 and draws 2–4 give 1; a zero
        // total forces a bound of 1 and so index 0.
        for (int i = 0; i < weightList.size(); i++) {
            k += weightList.get(i);
            if (k > index) {
                return i;
            }
        }
        return 0;
    }
}
