/*
 * Holds one public int, xuanze, set through the constructor.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Event_Easy {
    public int xuanze;

    public Event_Easy(int xuanze) {
        this.xuanze = xuanze;
    }
}
