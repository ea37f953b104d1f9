/*
 * Maps a user to the "user" table. Both event collections are the inverse sides of relations owned
 * by EventEntity. Deleting a user removes every event they created through a cascade. Before the
 * delete, the @PreRemove hook takes the user out of each joined event's participant list, so the
 * owning side drops the join rows that still point at the user.
 */
package com.ralvator.entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "user")
public class UserEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String email;
    private String password;
    private String company;
    private String studentCode;
    private String location;
    private Long greenPoint;

    /**
     * Read-only mirror of EventEntity.listUser; editing this list alone writes nothing to the join
     * table.
     */
    @ManyToMany(mappedBy = "listUser")
    private List<EventEntity> listEvent;

    /**
     * CascadeType.REMOVE makes removing this user also remove each event whose userCreated is this
     * user.
     */
    @OneToMany(mappedBy = "userCreated", cascade = CascadeType.REMOVE)
    private List<EventEntity> listYourEvent;

    /**
     * JPA runs this just before the user is deleted. Because EventEntity owns the join table, the
     * user must be removed from that side, or join rows would still reference the deleted user.
     */
    @PreRemove
    private void leaveEvents() {
        // Requires listEvent to be non-null; a null list would throw a NullPointerException at
        // this point.
        for (EventEntity eventEntity : listEvent) {
            // equals is not overridden, so remove matches by identity. This works because one
            // persistence context returns the same UserEntity instance inside each event's list.
            eventEntity.getListUser().remove(this);
        }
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

    public List<EventEntity> getListEvent() {
        return listEvent;
    }

    public void setListEvent(List<EventEntity> listEvent) {
        this.listEvent = listEvent;
    }

    public List<EventEntity> getListYourEvent() {
        return listYourEvent;
    }

    public void setListYourEvent(List<EventEntity> listYourEvent) {
        this.listYourEvent = listYourEvent;
    }
}
