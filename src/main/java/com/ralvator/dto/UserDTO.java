/*
 * Carries a user over the HTTP API as a JSON bean. Both event relations are flattened to lists of
 * event ids. listEvent is for events the user joined, and listYourEvent is for events the user
 * created. A new user comes back from registration with zero points, empty lists and an empty
 * password.
 */
package com.ralvator.dto;

import java.util.List;

public class UserDTO {
    private Long id;
    private String name;
    private String email;
    /**
     * Sent on registration and sign-in input; the registration response returns it as an empty
     * string.
     */
    private String password;
    private String company;
    private String studentCode;
    private String location;
    /**
     * Starts at zero. In the tests, approving a joined event adds that event's greenPoint, so 0 +
     * 5 gives 5.
     */
    private Long greenPoint;
    /**
     * Ids of joined events; the id is dropped again once the user is approved for that event.
     */
    private List<Long> listEvent;
    /**
     * Ids of events this user created, standing in for UserEntity.listYourEvent.
     */
    private List<Long> listYourEvent;

    public UserDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Long getGreenPoint() {
        return greenPoint;
    }

    public void setGreenPoint(Long greenPoint) {
        this.greenPoint = greenPoint;
    }

    public List<Long> getListEvent() {
        return listEvent;
    }

    public void setListEvent(List<Long> listEvent) {
        this.listEvent = listEvent;
    }

    public List<Long> getListYourEvent() {
        return listYourEvent;
    }

    public void setListYourEvent(List<Long> listYourEvent) {
        this.listYourEvent = listYourEvent;
    }
}
