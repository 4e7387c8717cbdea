/*
 * Serializable holder for the signed-in user's profile text, the current plant and inverter, and
 * three collections: a plant list, inverters keyed by serial number, and inverter lists keyed by
 * plant id. addPlant, addInverter and put each fill only their own collection, so callers must
 * keep the three consistent. Getters return the stored objects themselves.
 */
package com.calverex.global;

import com.calverex.global.bean.inverter.Inverter;
import com.calverex.global.bean.plant.Plant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserData implements Serializable {
    private String address;
    private String countryText;
    private String timezoneText;
    private String email;
    private String username;
    private String telNumber;
    private Plant currentPlant;
    private Inverter currentInverter;
    /**
     * addPlant appends without checking ids, so duplicates can exist, and getPlant returns the
     * first one with a matching id.
     */
    private List<Plant> plants = new ArrayList<>();
    /**
     * A second inverter with the same serial replaces the first, and a null serial is allowed as a
     * HashMap key.
     */
    private Map<String, Inverter> inverterMap = new HashMap<>();  // key===Inverter.serialNum
    private Map<Long, List<Inverter>> plantInverterMap = new HashMap<>();  // key===Plant.plantId

    public void addInverter(Inverter inverter) {
        inverterMap.put(inverter.getSerialNum(), inverter);
    }

    public void addPlant(Plant plant) {
        plants.add(plant);
    }

    /**
     * Empties the same three collections as clearPlantsAndInverters. Neither method resets the
     * current plant, the current inverter or the profile fields.
     */
    public void clear() {
        plants.clear();
        inverterMap.clear();
        plantInverterMap.clear();
    }

    public void clearPlantsAndInverters() {
        plants.clear();
        inverterMap.clear();
        plantInverterMap.clear();
    }

    public String getAddress() {
        return address;
    }

    public String getCountryText() {
        return countryText;
    }

    public Inverter getCurrentInverter() {
        return currentInverter;
    }

    public Plant getCurrentPlant() {
        return currentPlant;
    }

    public String getEmail() {
        return email;
    }

    public List<Inverter> getInvertersByPlant(long plantId) {
        // Returns null for a plant id that was never put. The long is boxed to Long for the
        // lookup.
        return plantInverterMap.get(plantId);
    }

    public Plant getPlant(long plantId) {
        // Linear scan in insertion order. It returns null when no plant matches, including when
        // the list is empty.
        for (Plant plant : plants) {
            if (plant.getPlantId() == plantId) {
                return plant;
            }
        }
        return null;
    }

    public List<Plant> getPlants() {
        // Returns the backing list, so a caller who modifies it changes this object's state.
        return plants;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getTimezoneText() {
        return timezoneText;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Replaces any list already stored for that plant id and keeps the caller's list by reference.
     */
    public void put(long plantId, List<Inverter> inverters) {
        plantInverterMap.put(plantId, inverters);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountryText(String countryText) {
        this.countryText = countryText;
    }

    public void setCurrentInverter(Inverter currentInverter) {
        this.currentInverter = currentInverter;
    }

    public void setCurrentPlant(Plant currentPlant) {
        this.currentPlant = currentPlant;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public void setTimezoneText(String timezoneText) {
        this.timezoneText = timezoneText;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
