/*
 * Service contract for user CRUD on UserDTOs, plus lookup of a single user by email and password.
 */
package com.ralvator.service;

import com.ralvator.dto.UserDTO;

import java.util.List;

public interface IUserService {

	List<UserDTO> findAll();

	UserDTO findById(long id);

	UserDTO save(UserDTO userDTO);

	UserDTO findOneByEmailAndPassword(String email, String password);

	UserDTO update(UserDTO userDTO);

	void delete(Long id);

}
