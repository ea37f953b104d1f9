/*
 * Implements the user service by converting between UserDTO and UserEntity with UserConverter
 * around UserRepository calls. Writes turn the DTO into an entity, save it and convert the saved
 * entity back, so generated values such as the id reach the caller. Reads map each stored entity
 * to a fresh DTO.
 */
package com.ralvator.service.impl;

import com.ralvator.converter.UserConverter;
import com.ralvator.dto.UserDTO;
import com.ralvator.entity.UserEntity;
import com.ralvator.repository.EventRepository;
import com.ralvator.repository.UserRepository;
import com.ralvator.service.IUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class UserService implements IUserService {

	@Autowired
	private EventRepository eventRepository;

	@Autowired	
	private UserRepository userRepository;

	@Autowired
	private UserConverter userConverter;

	@Override
	public List<UserDTO> findAll() {
		List<UserEntity> listUserEntity = userRepository.findAll();
		List<UserDTO> listUserDTO = new ArrayList<UserDTO>();

		for (UserEntity userEntity : listUserEntity) {
			listUserDTO.add(userConverter.toDTO(userEntity));
		}
		return listUserDTO;
	}

	@Override
	public UserDTO findById(long id) {
		// The primitive id is boxed for findById, and an empty Optional throws a 404
		// ResponseStatusException before the converter runs.
		return userConverter.toDTO(userRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND)));
	}

	@Override
	public UserDTO save(UserDTO userDTO) {
		UserEntity userEntity = userConverter.toEntity(userDTO);

		userEntity = userRepository.save(userEntity);
		return userConverter.toDTO(userEntity);
	}

	@Override
	public UserDTO findOneByEmailAndPassword(String email, String password) {
		System.out.println(email);
		UserEntity userEntity = userRepository.findOneByEmailAndPassword(email, password);
		// A missing match yields null rather than an exception, so callers must check for null.
		if (userEntity == null) {
			return null;
		}

		return userConverter.toDTO(userEntity);
	}

	@Override
	public UserDTO update(UserDTO userDTO) {
		UserEntity userEntity = userConverter.toEntity(userDTO);
		userEntity.getListEvent();
		// JpaRepository.save merges an entity that is not new and inserts otherwise, so a DTO
		// without an id would create a new row.
		userEntity = userRepository.save(userEntity);
		return userConverter.toDTO(userEntity);
	}

	@Override
	public void delete(Long id) {
		userRepository.deleteById(id);

	}

}
